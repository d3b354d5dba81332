/*
 * Shows a 24dp icon with a text directly to its right, both tinted with one colour. bind loads the
 * icon and the text, and onContentMeasured sizes the view to the icon plus the text width, at 24dp
 * height.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class PreviewFuel extends CommonLayout {
    public final AppCompatImageView iconView;
    public final FontText textView;

    public PreviewFuel(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        iconView = new AppCompatImageView(context);
        // FIT_XY stretches whatever loadIcon supplies to the fixed 24dp square.
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(iconView);

        textView = new FontText(context, null);
        textView.setFont(FontType.MEDIUM);
        textView.setFontSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView);
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        final float size = Dimens.dp(24);

        iconView.measure(
            ViewUtilsKt.exactly(size),
            ViewUtilsKt.exactly(size));
        ViewUtilsKt.layoutAt(iconView, 0, 0);

        // The text width is unconstrained, but its height is exactly the icon's 24dp, and
        // centre-vertical gravity lines it up with the icon.
        textView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.exactly(size));
        ViewUtilsKt.layoutAt(textView, iconView.getRight(), 0);

        // The width ends where the text ends, so a longer text widens the view and shifts whatever
        // PreviewDetails places after it.
        setMeasuredDimension(textView.getRight(), (int)size);
    }

    public final void bind(final int color, final String text, final String icon) {
        if (text == null) throw new NullPointerException("fuelText");
        if (icon == null) throw new NullPointerException("fuelIcon");

        ViewUtilsKt.loadIcon(iconView, icon);
        // The same colour tints both icon and text.
        iconView.setColorFilter(color);
        textView.setTextColor(color);
        textView.setText(text);
    }
}
