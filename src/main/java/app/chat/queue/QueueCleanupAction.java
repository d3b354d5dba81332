package app.chat.queue;

import app.resources.MediaSource;
import app.chat.bubble.UploadStateController;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * For one MediaSource, refreshes each UploadStateController in the tracker's views that currently
 * shows that source. Each one gets the progress its provider stores, or 0 when none is stored. The
 * tracker's saved progress for the source is then reset to 0.
 */
public final class QueueCleanupAction extends Lambda<Unit> implements Function0<Unit> {
   public final ResourceProgressTracker $receiver;
   public final MediaSource $data;

   public QueueCleanupAction(ResourceProgressTracker $receiver, MediaSource $data) {
      super(0);
      this.$receiver = $receiver;
      this.$data = $data;
   }

   @Override
   public Unit invoke() {
      Iterator iterator = this.$receiver.views.iterator();

      while(iterator.hasNext()) {
         Object element$iv = iterator.next();
         UploadStateController it = (UploadStateController)element$iv;
         MediaSource data = this.$data;
         // The null check sits inside the loop, so a null source fails only when at least one view
         // exists.
         if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
         }

         MediaSource selectedId = it.selectedPhoto;
         if (selectedId != null && Intrinsics.areEqual(selectedId, data)) {
            Float storedProgress = it.mediaUploadInfoProvider.getProgress(selectedId);
            float progress = storedProgress != null ? storedProgress : 0.0F;
            it.showProgress(progress);
         }
      }

      // The reset comes after the views are refreshed, so they show the value read before it.
      this.$receiver.progresses.put(this.$data, 0.0F);
      return Unit.INSTANCE;
   }
}
