/*
 * Wraps steps on a ScrollCollapseAction's scroll holder: mode 0 copies the holder view's preview
 * height into the scroll, and mode 1 closes the scroll. The target must be a ScrollCollapseAction.
 */
package unnamed;

import app.ui.carmap.ScrollCollapseAction;
import app.ui.carmap.ScrollViewHolder;
import app.map.panel.HeaderSlideView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewSizeReset extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public ViewSizeReset(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ScrollCollapseAction action = (ScrollCollapseAction)this.target;
            ScrollViewHolder holder = action.holder;
            // The height is read from the view at call time, so the scroll gets the view's current
            // preview height.
            holder.scroll.setPreviewHeight(holder.view.getPreviewHeight());
            return Unit.INSTANCE;
         case 1:
            ((ScrollCollapseAction)this.target).holder.scroll.close();
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
