/*
 * Gray rounded card used as a placeholder in a brief-offer row. Its background uses the light gray
 * colour with the brief corner radius, and its width in dp is fixed when it is built, while the
 * height comes from the caller.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class GrayBriefOfferView
extends CommonLayout {
    public final int width;

    public GrayBriefOfferView(Context context, AttributeSet attributeSet) {
        // Mask 4 zeroes the width, so a card built this way measures 0 pixels wide.
        this(context, attributeSet, 0, 4);
    }

    public GrayBriefOfferView(Context context, AttributeSet attributeSet, int width) {
        super(context, attributeSet);
        this.width = width;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ViewUtilsKt.getColor(context, R.color.gray_light));
        Context contextApp = context.getApplicationContext();
        gradientDrawable.setCornerRadius(contextApp.getResources().getDimension(R.dimen.cornersBrief));
        this.setBackground(gradientDrawable);
    }

    // Bits of mask replace the attribute set (2) with null and the width (4) with 0.
    public GrayBriefOfferView(Context context, AttributeSet attributeSet, int width, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : width);
    }

    @Override
    public void layoutContent(int w, int h) {
        // The width is treated as dp and converted to pixels, and h is used unchanged.
        setMeasuredDimension((int) Dimens.dp(width), h);
    }

}
