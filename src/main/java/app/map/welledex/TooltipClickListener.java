/*
 * Click handler bound to one Tooltip that opens the tooltip's url through the shared link opener
 * when tapped.
 */
package app.map.welledex;

import android.view.View;

import app.welledex.model.Tooltip;
import app.keys.LinkOpener;

public final class TooltipClickListener implements View.OnClickListener {

  public final Tooltip tooltip;

  public TooltipClickListener(Tooltip tooltip) {
    this.tooltip = tooltip;
  }

  @Override
  public final void onClick(View view) {
    LinkOpener.INSTANCE.openLink(tooltip.url, false);
  }
}
