/*
 * A step screen that stacks, from top to bottom, a title, the photo card, a bold subtitle and the
 * horizontal AcceptDetails strip. Each child is measured and laid out below the bottom of the one
 * above it, so the order of steps in onContentMeasured matters. The view's height ends one
 * vertical padding below the strip.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class AcceptStep1 extends CommonLayout {

    public final FontText title;

    public final AcceptDetails details;

    public final AcceptPhoto photo;

    public final FontText subtitle;

    public AcceptStep1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FontText titleText = new FontText(context, null);
        titleText.setText(R.string.accept_caption_1);
        titleText.setTextColor(ViewUtilsKt.getColor(context, R.color.black));
        titleText.setFontSize(30);
        titleText.setFont(FontType.LIGHT);
        this.title = titleText;

        FontText subtitleText = new FontText(context, null);
        subtitleText.setText(R.string.accept_caption_2);
        subtitleText.setTextColor(ViewUtilsKt.getColor(context, R.color.black));
        subtitleText.setFontSize(16);
        subtitleText.setFont(FontType.BOLD);
        this.subtitle = subtitleText;

        this.photo = new AcceptPhoto(context, null);
        this.details = new AcceptDetails(context, null);

        this.addView(this.title);
        this.addView(this.photo);
        this.addView(this.subtitle);
        this.addView(this.details);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        this.title.measure(ViewUtilsKt.exactWidthMinus(66, width), ViewUtilsKt.wrapSpec);
        ViewUtilsKt.layoutAt(this.title, (int) Dimens.dp(33), Dimens.verticalPadding);

        // The exact 142dp height is what AcceptPhoto positions against: its icon at 50dp from the
        // top and its label 37dp from the bottom.
        this.photo.measure(ViewUtilsKt.exactWidthMinus(44, width), ViewUtilsKt.exactlyPx(Dimens.dp(142)));
        ViewUtilsKt.layoutAt(photo, (int) Dimens.dp(22), (int) (title.getBottom() + Dimens.dp(25)));

        this.subtitle.measure(ViewUtilsKt.wrapSpec, ViewUtilsKt.wrapSpec);
        ViewUtilsKt.layoutAt(subtitle, (int) Dimens.dp(37), photo.getBottom() + (int) Dimens.dp(25));

        // The strip spans the full width from x = 0 because AcceptDetails insets its first chip by
        // 21dp itself. The 44dp height matches each chip's measured height.
        this.details.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyPx(Dimens.dp(44)));
        ViewUtilsKt.layoutAt(details, 0, subtitle.getBottom() + (int) Dimens.dp(11));

        this.setMeasuredDimension(width, details.getBottom() + Dimens.verticalPadding);
    }
}
