/*
 * A clickable, focusable card with a camera icon and a text label below it. onContentMeasured
 * sizes the icon to exactly 60 by 46dp and lets the label wrap its text.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class AcceptPhoto extends CommonLayout {

    public final AppCompatImageView photoIcon;

    public final FontText label;

    public AcceptPhoto(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppCompatImageView icon = new AppCompatImageView(context, null, 0);
        icon.setImageResource(R.drawable.vec_accept_photo_camera);
        this.photoIcon = icon;

        FontText text = new FontText(context, null);
        text.setTextColor(ViewUtilsKt.getColor(context, R.color.black));
        text.setText(R.string.photo_damage_accept);
        text.setGravity(Gravity.CENTER);
        text.setFont(FontType.REGULAR);
        text.setFontSize(17);
        this.label = text;

        this.setBackgroundResource(R.drawable.bg_accept_photo);
        this.setClickable(true);
        this.setFocusable(true);

        this.addView(this.photoIcon);
        this.addView(this.label);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        photoIcon.measure(ViewUtilsKt.exactlyPx(Dimens.dp(60)), ViewUtilsKt.exactlyPx(Dimens.dp(46)));
        // Both children are passed to layoutCentered at half the width. The icon sits at y = 50dp
        // from the top and the label 37dp above the bottom, so the label follows the card's height
        // while the icon stays fixed.
        ViewUtilsKt.layoutCentered(photoIcon, width / 2, (int) Dimens.dp(50));
        label.measure(ViewUtilsKt.wrapSpec, ViewUtilsKt.wrapSpec);
        ViewUtilsKt.layoutCentered(label, width / 2, height - (int) Dimens.dp(37));
    }
}
