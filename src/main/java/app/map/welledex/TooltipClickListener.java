package app.map.welledex;

import android.view.View;

import app.client.mobile.core.domain.areas.AreaTooltip;
import app.keys.LinkOpener;

/**
 * Opens the link of the tooltip captured when it was shown, not of any later tooltip.
 */
public final class TooltipClickListener implements View.OnClickListener {

  public final AreaTooltip tooltip;

  public TooltipClickListener(AreaTooltip tooltip) {
    this.tooltip = tooltip;
  }

  @Override
  public final void onClick(View view) {
    LinkOpener.INSTANCE.openLink(tooltip.link, false);
  }
}
