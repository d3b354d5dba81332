/*
 * Draws a gray placeholder of the offer list. It has four flat bars for the tariff header area
 * and, below them, a stack of three rounded cards, the front one being a GrayOfferView skeleton.
 * The constructor builds every child and precomputes one OfferViewParams per card, so stackViews
 * and stackParams hold the same number of entries and are paired by index. Each measure pass first
 * lays out the bars. It then derives the stack's top from the lowest bar and hands it to
 * setGrayOfferViewParams, which sizes, positions and scales the cards.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.ui.widget.offer.Sizes;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.main.CommonLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GrayOfferList extends CommonLayout {
    public final View tarifLabel;

    public final View tarifHeader;

    public final View tarifSubtitle;

    public final View tarifFooter;

    public final List<View> stackViews;

    public final List<GrayOfferList.OfferViewParams> stackParams;

    /**
     * Header and footer bars are 38 by 12 dp, pinned 22 dp from the right edge with 16 dp between
     * them. Label and subtitle share their tops and stretch from the side margin to 21 dp short of
     * the header. The measured height ends at the stack top plus one unscaled offer height, since
     * scaling does not change a view's layout bounds.
     */
    @Override
    public void onContentMeasured(int width, int height) {
        float buttonWidth = Dimens.dp(38);
        float buttonHeight = Dimens.dp(12);
        this.tarifHeader.measure(ViewUtilsKt.exactSpec(buttonWidth), ViewUtilsKt.exactSpec(buttonHeight));
        ViewUtilsKt.place(this.tarifHeader, width - (int) (Dimens.dp(22) + buttonWidth), 0);
        this.tarifFooter.measure(ViewUtilsKt.exactSpec(buttonWidth), ViewUtilsKt.exactSpec(buttonHeight));
        ViewUtilsKt.place(this.tarifFooter, this.tarifHeader.getLeft(), this.tarifHeader.getBottom() + (int) Dimens.dp(16));
        // This reads the header's left edge, so the header must already be placed when this line
        // runs.
        float itemWidth = (float) this.tarifHeader.getLeft() - Dimens.dp(21) - Sizes.sideMargin;
        this.tarifLabel.measure(ViewUtilsKt.exactSpec(itemWidth), ViewUtilsKt.exactSpec(buttonHeight));
        ViewUtilsKt.place(this.tarifLabel, Sizes.sideMargin, this.tarifHeader.getTop());
        this.tarifSubtitle.measure(ViewUtilsKt.exactSpec(itemWidth), ViewUtilsKt.exactSpec(buttonHeight));
        ViewUtilsKt.place(this.tarifSubtitle, Sizes.sideMargin, this.tarifFooter.getTop());
        int orderedTop = this.tarifSubtitle.getBottom() + (int) Dimens.dp(32);
        this.setGrayOfferViewParams(orderedTop);
        int orderedBottom = orderedTop + (int) Sizes.offerHeight;
        this.setMeasuredDimension(width, orderedBottom);
    }

    /**
     * Card i takes stackParams.get(i), so a stackViews list longer than stackParams would throw
     * IndexOutOfBoundsException. Every card is measured at the full offer size and only shrunk
     * afterwards by its scale.
     */
    private final void setGrayOfferViewParams(int top) {
        Iterator iterator = this.stackViews.iterator();

        int i;
        for (i = 0; iterator.hasNext(); ++i) {
            View view = (View) iterator.next();
            GrayOfferList.OfferViewParams params = this.stackParams.get(i);
            view.measure(ViewUtilsKt.exactSpec(Sizes.offerWidth), ViewUtilsKt.exactSpec(Sizes.offerHeight));
            ViewUtilsKt.place(view, params.left, top);
            // With the pivot at the left edge, scaling keeps the card's left edge where place put
            // it. The visible right edge therefore lands at left + offerWidth × scale.
            view.setPivotX(0.0F);
            view.setPivotY(Sizes.offerWidth / (float) 2);
            float f = params.scale;
            view.setScaleX(f);
            view.setScaleY(f);
        }
    }

    /**
     * A plain View filled with the gray_light color, used for each of the four header bars.
     */
    private final View getTarifView() {
        View view = new View(this.getContext());
        view.setBackgroundResource(R.color.gray_light);
        return view;
    }

    public GrayOfferList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tarifLabel = this.getTarifView();
        this.tarifHeader = this.getTarifView();
        this.tarifSubtitle = this.getTarifView();
        this.tarifFooter = this.getTarifView();
        this.stackViews = new ArrayList<>();
        this.stackParams = new ArrayList<>();
        this.addView(this.tarifLabel);
        this.addView(this.tarifHeader);
        this.addView(this.tarifSubtitle);
        this.addView(this.tarifFooter);
        // Cards are added back to front, and later children draw over earlier ones. The full-size
        // GrayOfferView, added last, therefore sits on top.
        View view = new View(context);
        this.applyBackgroundColor(view, "#EDEDED");
        this.stackViews.add(view);
        view = new View(context);
        this.applyBackgroundColor(view, "#F2F2F2");
        this.stackViews.add(view);
        view = new GrayOfferView(context, null);
        this.applyBackgroundColor(view, "#F8F8F8");
        this.stackViews.add(view);
        Iterator iterator = this.stackViews.iterator();

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            this.addView(child);
        }

        float scaleStep = 0.9F;
        int offerWidth = (int) Sizes.offerWidth;
        int stackStep = Sizes.stackStep;
        int count = this.stackViews.size();

        // Each card further back is shrunk by the scale step and shifted by the stack step
        for (int i = 0; i < count; ++i) {
            double scale = Math.pow((double) scaleStep, (double) i);
            // Worked for three cards: i = 0 gives scale 1 and left = sideMargin. i = 1 gives 0.9
            // and left ≈ sideMargin + stackStep + 0.1 × offerWidth. i = 2 gives 0.81. With the
            // left-edge pivot, each card's right edge ends at sideMargin + offerWidth + i ×
            // stackStep, so every card further back peeks out one stackStep further right.
            int left = Sizes.sideMargin + (int) Sizes.offerWidth + stackStep + (i - 1) * stackStep - (int) ((double) offerWidth * scale);
            // Inserting at index 0 reverses the order. stackParams[0] ends up with the smallest
            // scale and pairs with stackViews[0], the back card. The last entry, scale 1, goes to
            // the front GrayOfferView.
            this.stackParams.add(0, new GrayOfferList.OfferViewParams(left, (float) scale));
        }

    }

    /**
     * Fills the view with a solid rounded rectangle: both gradient stops are the same color, and
     * the radius comes from R.dimen.corners. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse. It returns the same view it was given.
     */
    public final View applyBackgroundColor(View view, String hexColor) {
        int color = Color.parseColor(hexColor);
        int[] colors = new int[]{color, color};
        GradientDrawable grd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Context context = this.getContext();
        float radius = context.getApplicationContext().getResources().getDimension(R.dimen.corners);
        grd.setCornerRadius(radius);
        view.setBackground(grd);
        return view;
    }

    /**
     * Left position and scale for one stacked card, compared by value.
     */
    private static final class OfferViewParams {
        public final int left;
        public final float scale;

        public OfferViewParams(int left, float scale) {
            this.left = left;
            this.scale = scale;
        }

        public String toString() {
            return "OfferViewParams(left=" + this.left + ", scale=" + this.scale + ")";
        }

        public int hashCode() {
            int result = this.left;
            return result * 31 + Float.floatToIntBits(this.scale);
        }

        /**
         * Float.compare treats NaN as equal to itself and tells 0.0 from -0.0. This matches the
         * Float.floatToIntBits used in hashCode, so equal objects hash alike.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof GrayOfferList.OfferViewParams) {
                    OfferViewParams other = (OfferViewParams) o;
                    if (this.left == other.left && Float.compare(this.scale, other.scale) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
