/*
 * Opens the holder's panel with two PreviewHeightRefresher callbacks built on this action, passing
 * false where the collapse and expand actions pass true. It then runs completion as soon as open
 * returns.
 */
package app.ui.carmap;

import app.map.panel.HeaderSlideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PreviewHeightRefresher;

public final class ScrollClosedAction extends Lambda implements Function0 {
   public final ScrollViewHolder holder;
   public final Function0 beforeOpen;
   public final Function0 afterOpen;
   public final Function0 completion;

   public ScrollClosedAction(ScrollViewHolder holder, Function0 beforeOpen, Function0 afterOpen, Function0 completion) {
      super(0);
      this.holder = holder;
      this.beforeOpen = beforeOpen;
      this.afterOpen = afterOpen;
      this.completion = completion;
   }

   @Override
   public Object invoke() {
      this.holder.scroll.open(new PreviewHeightRefresher(0, this), false, null, null, new PreviewHeightRefresher(1, this));
      this.completion.invoke();
      return Unit.INSTANCE;
   }
}
