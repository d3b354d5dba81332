/*
 * Wraps steps on a ScrollClosedAction's scroll holder as no-argument callbacks. Mode 0 copies the
 * view's preview height into the scroll and then invokes onSuccess, so the callback runs after the
 * height is updated. Mode 1 collapses the scroll, passing onFailure to collapse.
 */
package unnamed;

import app.ui.carmap.ScrollClosedAction;
import app.ui.carmap.ScrollViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewHeightRefresher extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public PreviewHeightRefresher(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ScrollClosedAction action = (ScrollClosedAction)this.target;
            ScrollViewHolder holder = action.holder;
            holder.scroll.setPreviewHeight(holder.view.getPreviewHeight());
            ((ScrollClosedAction)this.target).onSuccess.invoke();
            return Unit.INSTANCE;
         case 1:
            ScrollClosedAction closedAction = (ScrollClosedAction)this.target;
            closedAction.holder.scroll.collapse(closedAction.onFailure);
            return Unit.INSTANCE;
         // Other modes throw a NullPointerException.
         default:
            throw null;
      }
   }
}
