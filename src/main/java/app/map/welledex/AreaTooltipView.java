/*
 * Frame that inflates the area tooltip layout into itself and switches its root between visible
 * and gone with animated transitions. Child views are found lazily and kept in a map, and the
 * public shown flag is written both here in hide and by the updater that shows the tooltip.
 */
package app.map.welledex;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mobile.drive.R;

import app.ViewIds;
import androidx.transition.TransitionManager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AreaTooltipView extends FrameLayout {

  public boolean shown;

  public boolean pinned;

  /** True while the tooltip is added to the map overlay (WelleDexView adds it on start, removes it on stop). */
  public boolean pendingShow;

  /**
   * Created on the first lookup; maps a view id to the view found for it.
   */
  public HashMap viewCache;

  public final FrameLayout.LayoutParams tooltipLayoutParams;

  public AreaTooltipView(Context context) {
    super(context);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    LayoutInflater.from(context).inflate(R.layout.view_area_tooltip_details, this, true);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Wrap-content size, anchored at the top and centred horizontally.
    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    tooltipLayoutParams = params;
  }

  /**
   * Finds a child by id once and serves it from the map afterwards; a missing id stores null,
   * which reads as a miss, so that id is searched again on every later call.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Does nothing when already hidden.
   */
  public final void hide() {
    if (!shown) {
      return;
    }
    shown = false;
    androidx.transition.TransitionManager.beginDelayedTransition(this, null);
    ViewGroup root = (ConstraintLayout) findCachedViewById(ViewIds.tooltipRoot);
    Intrinsics.checkNotNullParameter(root, "tooltipRoot");
    root.setVisibility(View.GONE);
  }
}
