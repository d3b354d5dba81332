/*
 * Opens the holder's panel with two ViewSizeSync callbacks tagged 0 and 1, passing true.
 */
package app.ui.carmap;

import app.map.panel.HeaderSlideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.ViewSizeSync;

public final class ScrollExpandAction extends Lambda implements Function0 {
   public final ScrollViewHolder holder;

   public ScrollExpandAction(ScrollViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      this.holder.scroll.open(new ViewSizeSync(0, this), true, null, null, new ViewSizeSync(1, this));
      return Unit.INSTANCE;
   }
}
