package app.ui.carmap;

import app.car.preview.PreviewContainer;
import app.map.panel.HeaderSlideView;

/**
 * Pairs the sliding panel with its preview container. startOver waits on the view's layout before
 * acting on scroll.
 */
public final class ScrollViewHolder {
   public final HeaderSlideView scroll;
   public final PreviewContainer view;

   public ScrollViewHolder(HeaderSlideView scroll, PreviewContainer view) {
      this.scroll = scroll;
      this.view = view;
   }
}
