/*
 * Shows one CarProperty as a tag with an optional icon and name. setProperty decides which of the
 * two children are visible and fills them. onContentMeasured then sizes the tag around the visible
 * ones.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.text.StringsKt;

public final class ClusterTag extends CommonLayout {
    public final AppCompatImageView iconView;
    public final FontText nameText;
    public CarProperty property;

    public ClusterTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.nameText = new FontText(context, null);
        this.nameText.setFont(FontType.REGULAR);
        this.nameText.setFontSize(13.2F);
        this.nameText.setGravity(Gravity.CENTER_VERTICAL);
        this.iconView = new AppCompatImageView(context, null, 0);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(this.iconView);
        this.addView(nameText);
        this.setBackgroundResource(R.drawable.bg_tag);
    }

    @Override
    public void onContentMeasured(int widthMeasureSpec, int height) {
        // The icon is always measured 24dp square, and the same spec fixes the text height.
        int size = ViewUtilsKt.exactlyFloat(Dimens.dp(24));
        this.iconView.measure(size, size);
        // With text: the icon sits 8dp in; the text follows 2dp after the icon, or 10dp from the
        // edge when there is no icon; the tag ends 10dp after the text and is as tall as the icon.
        if (ViewUtilsKt.isShown(this.nameText)) {
            ViewUtilsKt.place(this.iconView, (int) Dimens.dp(8), 0);
            this.nameText.requestLayout();
            this.nameText.measure(ViewUtilsKt.UNSPECIFIED, size);
            ViewUtilsKt.place(this.nameText, ViewUtilsKt.isShown(iconView) ? iconView.getRight() + (int) Dimens.dp(2) : (int) Dimens.dp(10), 0);
            this.setMeasuredDimension(nameText.getRight() + (int) Dimens.dp(10), iconView.getBottom());
        } else {
            // Without text the tag is just the icon's 24dp square, even when the icon itself is
            // hidden.
            ViewUtilsKt.place(this.iconView, 0, 0);
            this.setMeasuredDimension(iconView.getRight(), iconView.getBottom());
        }
    }

    public final CarProperty getProperty() {
        return this.property;
    }

    public final void setProperty(CarProperty value) {
        boolean z;
        boolean z2 = false;
        this.property = value;
        FontText fontText = this.nameText;
        // The name is hidden for a null or hidden property, but its text is still set, to null in
        // the null case.
        if (value == null || value.isHidden()) {
            z = false;
        } else {
            z = true;
        }
        ViewUtilsKt.setShown(fontText, z);
        FontText fontText2 = this.nameText;
        String str = value == null ? null : value.name;
        fontText2.setText(str);
        // Important properties get their own text color; all others share one color.
        this.nameText.setTextColor(value != null && value.important ? Color.parseColor("#0400E2") : -16777216);
        AppCompatImageView appCompatImageView = this.iconView;
        String str2 = value != null ? value.icon : null;
        ViewUtilsKt.loadImage(appCompatImageView, str2);
        AppCompatImageView appCompatImageView2 = this.iconView;
        if (value != null) {
            String icon = value.icon;
            // The icon is shown only when the property has a non-null icon string that fails the
            // o.c check; loadImage is called either way.
            if (icon != null && !o.c(icon)) {
                z2 = true;
            }
        }
        ViewUtilsKt.setShown(appCompatImageView2, z2);
    }
}
