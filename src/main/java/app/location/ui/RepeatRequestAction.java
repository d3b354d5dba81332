/*
 * Tap action for a CodeEntryView's timer. It holds the view weakly along with the phone. When run,
 * it calls the view's onRepeat with the view, the phone and a RetryTimerUpdater bound to this
 * action. If the view has been collected, it does nothing.
 */
package app.location.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepeatRequestAction extends Lambda implements Function0 {
   public final WeakReference viewRef;
   public final String phone;

   public RepeatRequestAction(WeakReference viewRef, String phone) {
      super(0);
      this.viewRef = viewRef;
      this.phone = phone;
   }

   @Override
   public Object invoke() {
      CodeEntryView entryView = (CodeEntryView)this.viewRef.get();
      if(entryView != null) {
         Intrinsics.checkNotNullExpressionValue(entryView, "ref.get() ?: return@tap");
         entryView.getOnRepeat().invoke(entryView, this.phone, new RetryTimerUpdater(this));
      }

      return Unit.INSTANCE;
   }
}
