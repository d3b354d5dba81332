/*
 * Mirrors the selector's current tooltip value in the tooltip view: a non-null Tooltip shows the
 * panel with an animated transition, fills its title and message and makes a tap open the
 * tooltip's url, while null hides it. The shown flag on the tooltip view is shared with its hide
 * method and keeps repeated values from filling an already visible tooltip again.
 */
package app.map.welledex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ViewIds;
import app.map.panel.NestedScrollLayout;
import app.welledex.model.Tooltip;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreaTooltipUpdater extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

  public final WelleDexView selector;

  public AreaTooltipUpdater(WelleDexView selector) {
    // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
    super(1);
    this.selector = selector;
  }

  @Override
  public kotlin.Unit invoke(Object value) {
    Tooltip tooltip = (Tooltip) value;
    if (tooltip != null) {
      AreaTooltipView tooltipView = WelleDexView.getTooltipView(selector);
      // Only the first non-null value after a hide fills the view; a different Tooltip arriving
      // while one is shown is ignored, so the text and click target stay those of the first.
      if (!tooltipView.shown) {
        tooltipView.shown = true;
        TransitionManager.beginDelayedTransition(tooltipView, null);
        ViewGroup root = (ConstraintLayout) tooltipView.findCachedViewById(ViewIds.tooltipRoot);
        Intrinsics.checkNotNullParameter(root, "tooltipRoot");
        root.setVisibility(View.VISIBLE);
        TextView nameView = (AppCompatTextView) tooltipView.findCachedViewById(ViewIds.tooltipName);
        Intrinsics.checkNotNullParameter(nameView, "tooltipName");
        nameView.setText(tooltip.title);
        TextView descriptionView = (AppCompatTextView) tooltipView.findCachedViewById(ViewIds.tooltipDescription);
        Intrinsics.checkNotNullParameter(descriptionView, "tooltipDescription");
        descriptionView.setText(tooltip.message);
        ((ConstraintLayout) tooltipView.findCachedViewById(ViewIds.tooltipRoot)).setOnClickListener(new TooltipClickListener(tooltip));
      }
    } else {
      WelleDexView.getTooltipView(selector).hide();
    }
    // Runs for show, hide and ignored updates alike: the tooltip's overlay is laid out again at its
    // current measured size.
    NestedScrollLayout layout = selector.getOverlay();
    layout.measureLayout(layout.getMeasuredWidth(), layout.getMeasuredHeight());
    return kotlin.Unit.INSTANCE;
  }
}
