/*
 * Opens the holder's panel with two ViewSizeReset callbacks tagged 0 and 1, passing true; it is
 * used by startOver to reset the panel.
 */
package app.ui.carmap;

import app.map.panel.HeaderSlideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.ViewSizeReset;

public final class ScrollCollapseAction extends Lambda implements Function0 {
   public final ScrollViewHolder holder;

   public ScrollCollapseAction(ScrollViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      // startOver runs this after the preview container has been laid out.
      this.holder.scroll.open(new ViewSizeReset(0, this), true, null, null, new ViewSizeReset(1, this));
      return Unit.INSTANCE;
   }
}
