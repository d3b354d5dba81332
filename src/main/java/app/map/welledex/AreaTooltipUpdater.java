package app.map.welledex;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ViewIds;
import app.client.mobile.core.domain.areas.AreaTooltip;
import app.client.mobile.core.ui.widget.ResizableLayout;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A non-null tooltip is shown and a null one hides the tooltip. The selector layout is resized in
 * every case.
 */
public final class AreaTooltipUpdater extends l implements kotlin.jvm.functions.Function1 {

  public final VehicleTypeSelector selector;

  public AreaTooltipUpdater(VehicleTypeSelector selector) {
    super(1);
    this.selector = selector;
  }

  @Override
  public Object invoke(Object value) {
    AreaTooltip tooltip = (AreaTooltip) value;
    if (tooltip != null) {
      AreaTooltipView tooltipView = VehicleTypeSelector.getTooltipView(selector);
      // While a tooltip is shown, later tooltips are ignored, including their text and link. A new
      // one appears only after hide clears shown.
      if (!tooltipView.shown) {
        tooltipView.shown = true;
        o.a(tooltipView, null);
        ViewGroup root = (ConstraintLayout) tooltipView.findCachedViewById(ViewIds.tooltipRoot);
        Intrinsics.checkNotNullParameter(root, "tooltipRoot");
        // 0 is View.VISIBLE.
        root.setVisibility(0);
        TextView nameView = (AppCompatTextView) tooltipView.findCachedViewById(ViewIds.tooltipName);
        Intrinsics.checkNotNullParameter(nameView, "tooltipName");
        nameView.setText(tooltip.name);
        TextView descriptionView = (AppCompatTextView) tooltipView.findCachedViewById(ViewIds.tooltipDescription);
        Intrinsics.checkNotNullParameter(descriptionView, "tooltipDescription");
        descriptionView.setText(tooltip.description);
        ((ConstraintLayout) tooltipView.findCachedViewById(ViewIds.tooltipRoot)).setOnClickListener(new TooltipClickListener(tooltip));
      }
    } else {
      VehicleTypeSelector.getTooltipView(selector).hide();
    }
    // Runs for show, hide and ignored updates alike, passing the layout's current measured size.
    ResizableLayout layout = selector.layout;
    layout.resize(layout.getMeasuredWidth(), layout.getMeasuredHeight());
    return kotlin.Unit.INSTANCE;
  }
}
