/*
 * Draws a gray skeleton of an offer card: four flat bars stacked at the left and a translucent
 * footer button, all created in the constructor. Each measure pass positions them. The view keeps
 * no state beyond its children, and its measured size is exactly the width and height it is given.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class GrayOfferView extends CommonLayout {
    public final View titleView;
    public final View subtitleView;
    public final View priceView;

    public final View detailView;

    public final View footerButton;


    /**
     * All bars start 16 dp from the left and are 12 dp tall. Title (24 dp) and price (136 dp) have
     * fixed tops, while subtitle and detail sit 14 dp under them. The 208 by 46 dp footer is
     * anchored 24 dp above the bottom of the height passed in, so it moves with that height while
     * the bars stay fixed.
     */
    @Override
    public void onContentMeasured(int width, int height) {
        int left = (int) Dimens.dp(16);
        // This is a measure spec, not a pixel height, and it is reused for all four bars.
        int itemHeight = ViewUtilsKt.exactSpec(Dimens.dp(12));
        this.titleView.measure(ViewUtilsKt.exactSpec(Dimens.dp(117)), itemHeight);
        ViewUtilsKt.place(this.titleView, left, (int) Dimens.dp(24));
        this.subtitleView.measure(ViewUtilsKt.exactSpec(Dimens.dp(81)), itemHeight);
        ViewUtilsKt.place(this.subtitleView, left, this.titleView.getBottom() + (int) Dimens.dp(14));
        this.priceView.measure(ViewUtilsKt.exactSpec(Dimens.dp(177)), itemHeight);
        ViewUtilsKt.place(this.priceView, left, (int) Dimens.dp(136));
        this.detailView.measure(ViewUtilsKt.exactSpec(Dimens.dp(129)), itemHeight);
        ViewUtilsKt.place(this.detailView, left, this.priceView.getBottom() + (int) Dimens.dp(14));
        this.footerButton.measure(ViewUtilsKt.exactSpec(Dimens.dp(208)), ViewUtilsKt.exactSpec(Dimens.dp(46)));
        ViewUtilsKt.place(this.footerButton, (int) Dimens.dp(19), height - (int) Dimens.dp(24) - this.footerButton.getMeasuredHeight());
        this.setMeasuredDimension(width, height);
    }

    private final View getSimpleView() {
        View view = new View(this.getContext());
        view.setBackgroundResource(R.color.offer_gray);
        return view;
    }

    public GrayOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.titleView = this.getSimpleView();
        this.subtitleView = this.getSimpleView();
        this.priceView = this.getSimpleView();
        this.detailView = this.getSimpleView();
        View footer = new View(context);
        footer.setBackgroundResource(R.drawable.bg_order_gray);
        // The footer is drawn at 0.9 alpha over its bg_order_gray background.
        footer.setAlpha(0.9F);
        this.footerButton = footer;
        this.addView(this.titleView);
        this.addView(this.subtitleView);
        this.addView(this.priceView);
        this.addView(this.detailView);
        this.addView(this.footerButton);
    }
}
