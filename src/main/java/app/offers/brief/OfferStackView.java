/*
 * Draws a stack of three rounded gray cards, optionally below an OfferSkeletonView. The cards are
 * added back to front, and the constructor precomputes one OfferViewParams per card, holding a
 * left offset and a scale. layoutChildren places the skeleton, then lays out every card at full
 * size and shrinks it with view scaling anchored on its left edge.
 */
package app.offers.brief;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.drive.R;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static app.Dimens.dpToPx;

public final class OfferStackView extends NestedScrollLayout {
  public final OfferSkeletonView skeleton;

  /**
   * Held in drawing order: index 0 is drawn first and ends up smallest and furthest right.
   */
  public final List<View> grayViews;

  /**
   * Built in reverse, so entry i belongs to grayViews[i] and the last card, drawn on top, gets a
   * scale of 1.
   */
  public final List<OfferViewParams> viewParams;

  public OfferStackView(Context context, AttributeSet attrs, boolean withSkeleton, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);
    // Bit 4 of defStyleAttr forces the skeleton on, whatever withSkeleton says.
    if ((defStyleAttr & 4) != 0) {
      withSkeleton = true;
    }
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }

    this.skeleton = new OfferSkeletonView(context, null, 2);
    grayViews = new ArrayList();
    viewParams = new ArrayList();
    ViewUtilsKt.setVisible(this.skeleton, withSkeleton);
    this.addView((View) this.skeleton);
    View rightView = new View(context);
    this.applyRoundedBackground(rightView, Color.parseColor("#EDEDED"));
    this.grayViews.add(rightView);
    View middleView = new View(context);
    this.applyRoundedBackground(middleView, f.b(context, R.color.light_grey));
    this.grayViews.add(middleView);
    OfferPlaceholderView frontView = new OfferPlaceholderView(context, null, 2);
    this.applyRoundedBackground((View) frontView, f.b(context, R.color.mid_grey));
    this.grayViews.add((View) frontView);
    Iterator iterator = this.grayViews.iterator();

    while (iterator.hasNext()) {
      View grayView = (View) iterator.next();
      this.addView(grayView);
    }

    // each next card is shifted right and scaled down by a further step
    double scaleStep = 0.9F;
    int defaultWidth = (int) StackDimens.width;
    int defaultMargin = StackDimens.step;
    int size = this.grayViews.size();

    // The left offset is chosen so the scaled card's right edge, left + width * scale, lands at
    // startMargin + width + index * step. Scale 1 starts at startMargin, 0.9 at startMargin + step
    // + 0.1 * width, and 0.81 at startMargin + 2 * step + 0.19 * width.
    for (int index = 0; index < size; index++) {
      double scale = Math.pow(scaleStep, index);
      int marginLeft = defaultMargin * index + (StackDimens.startMargin +
        (int) StackDimens.width) - (int) ((double) defaultWidth * scale);
      // Inserting at position 0 reverses the order, so the front card gets the full size computed
      // for index 0.
      this.viewParams.add(0, new OfferViewParams(marginLeft, (float) scale));
    }
  }

  public final View applyRoundedBackground(View childView, int color) {
    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
    background.setCornerRadius(this.getResources().getDimension(R.dimen.corners));
    childView.setBackground(background);
    return childView;
  }

  private final void setGrayOfferViewParams(int topOffset) {
    int index = 0;

    // Loops over the size of viewParams, which matches grayViews because both hold one entry per
    // card.
    for (int count = this.viewParams.size(); index < count; ++index) {
      View child = this.grayViews.get(index);
      OfferViewParams params = this.viewParams.get(index);
      child.measure(ViewUtilsKt.exactSpecFloat(StackDimens.width),
        ViewUtilsKt.exactSpecFloat(StackDimens.height));
      ViewUtilsKt.setOrigin(child, params.left, topOffset);
      // A pivot at the left edge keeps each card's left offset fixed while scaling; a vertical
      // pivot at mid-height shrinks the card evenly toward its center line.
      child.setPivotX(0.0F);
      child.setPivotY(StackDimens.height / (float) 2);
      child.setScaleX(params.scale);
      child.setScaleY(params.scale);
    }
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    int topOffset = 0;

    // Without a visible skeleton, the cards start at the top; with one, they start 32dp below its
    // bottom.
    if (ViewUtilsKt.isViewVisible(this.skeleton)) {
      this.skeleton.layoutChildren(widthSpec, 0);
      ViewUtilsKt.setOrigin(this.skeleton, 0, 0);
      topOffset = (int) dpToPx(32) + this.skeleton.getBottom();
    }
    this.setGrayOfferViewParams(topOffset);

    // Height counts the full unscaled card height, which covers the front card at scale 1.
    this.setMeasuredDimension(widthSpec, topOffset + (int) StackDimens.height);
  }


  /**
   * Left offset in pixels and scale factor for one card; equality and the hash use both fields,
   * with the float compared by its bit pattern.
   */
  public static final class OfferViewParams {

    public final int left;

    public final float scale;

    public OfferViewParams(int left, float scale) {
      this.left = left;
      this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof OfferViewParams) {
          OfferViewParams params = (OfferViewParams)other;
          if (this.left == params.left && Float.compare(this.scale, params.scale) == 0) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return this.left * 31 + Float.floatToIntBits(this.scale);
    }

    @Override
    public String toString() {
      return "OfferViewParams(left=" + this.left + ", scale=" + this.scale + ")";
    }
  }
}
