/*
 * Loading placeholder made of four gray bars in two rows. Each row has a 38dp bar on the right and
 * a wide bar filling the space to its left. All positions are derived from the given width, so the
 * right bars always sit 22dp from the right edge.
 */
package app.offers.brief;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.drive.R;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import static app.Dimens.dpToPx;

public final class OfferSkeletonView extends NestedScrollLayout {

  public final View leftTopBar = createPlaceholderView();

  public final View rightBar = createPlaceholderView();

  public final View leftBottomBar = createPlaceholderView();

  public final View rightBottomBar = createPlaceholderView();

  public OfferSkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    this.addView(leftTopBar);
    this.addView(rightBar);
    this.addView(leftBottomBar);
    this.addView(rightBottomBar);
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    float barWidth = dpToPx(38);
    float barHeight = dpToPx(12);
    this.rightBar.measure(ViewUtilsKt.exactSpecFloat(barWidth), ViewUtilsKt.exactSpecFloat(barHeight));
    // The right bar's left edge is width - (22 + 38)dp; at a width of 360dp, it starts at 300dp.
    ViewUtilsKt.setOrigin(this.rightBar, widthSpec - (int)(dpToPx(22) + barWidth), 0);
    this.rightBottomBar.measure(ViewUtilsKt.exactSpecFloat(barWidth), ViewUtilsKt.exactSpecFloat(barHeight));
    // The second row sits 16dp below the first, so the rows span 0..12dp and 28..40dp, and the
    // measured height comes out at 40dp.
    ViewUtilsKt.setOrigin(this.rightBottomBar, this.rightBar.getLeft(), this.rightBar.getBottom() + (int)dpToPx(16));
    // The left bars run from the 22dp margin to 21dp before the right bars: 300 - 21 - 22 = 257dp
    // wide at a width of 360dp.
    float firstBarWidth = this.rightBar.getLeft() - dpToPx(21) - Margins.sideMargin;
    this.leftTopBar.measure(ViewUtilsKt.exactSpecFloat(firstBarWidth), ViewUtilsKt.exactSpecFloat(barHeight));
    ViewUtilsKt.setOrigin(this.leftTopBar, Margins.sideMargin, this.rightBar.getTop());
    this.leftBottomBar.measure(ViewUtilsKt.exactSpecFloat(firstBarWidth), ViewUtilsKt.exactSpecFloat(barHeight));
    ViewUtilsKt.setOrigin(this.leftBottomBar, Margins.sideMargin, this.rightBottomBar.getTop());
    setMeasuredDimension(widthSpec, this.leftBottomBar.getBottom());
  }

  /**
   * Called from field initializers, so every bar exists before the constructor body adds them.
   */
  public final View createPlaceholderView() {
    Context context = this.getContext();
    View placeholder = new View(context);
    placeholder.setBackgroundResource(R.color.gray_light);
    return placeholder;
  }
}
