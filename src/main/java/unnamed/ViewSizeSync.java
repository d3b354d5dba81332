/*
 * Wraps steps on a ScrollExpandAction's scroll holder: mode 0 copies the holder view's preview
 * height into the scroll, and mode 1 scrolls it to its visible offset with a null argument.
 */
package unnamed;

import app.ui.carmap.ScrollExpandAction;
import app.ui.carmap.ScrollViewHolder;
import app.map.panel.HeaderSlideView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewSizeSync extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public ViewSizeSync(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ScrollExpandAction action = (ScrollExpandAction)this.target;
            ScrollViewHolder holder = action.holder;
            holder.scroll.setPreviewHeight(holder.view.getPreviewHeight());
            return Unit.INSTANCE;
         case 1:
            ((ScrollExpandAction)this.target).holder.scroll.scrollToVisibleOffset(null);
            return Unit.INSTANCE;
         default:
            // The target must be a ScrollExpandAction, and modes other than 0 and 1 throw a
            // NullPointerException.
            throw null;
      }
   }
}
