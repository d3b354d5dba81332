/*
 * Button-like layout that shows either a white text label or a loader at the same spot. setLoading
 * switches which child is visible and turns clickability off while loading. onContentMeasured
 * places both children at the same point, whichever of them is visible.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class PayAction extends CommonLayout {
    public final Loader loader;
    public final FontText label;

    public final void setText(CharSequence value) {
        this.label.setText(value);
    }

    /**
     * Clickable only when not loading. After this call, exactly one of label and loader is
     * visible.
     */
    public final void setLoading(boolean isLoading) {
        setClickable(!isLoading);
        ViewUtilsKt.setVisible(this.label, !isLoading);
        ViewUtilsKt.setVisible(this.loader, isLoading);
    }

    @Override
    public void onContentMeasured(int w, int h) {
        ViewUtilsKt.measure(label);
        // Label and loader both get the point at half the width and half the height, so they
        // overlap.
        ViewUtilsKt.place(label, w / 2, h / 2);
        ViewUtilsKt.measure(loader);
        ViewUtilsKt.place(loader, w / 2, h / 2);
    }

    public PayAction(Context context) {
        this(context, null);
    }

    public PayAction(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        FontText fontText = new FontText(context, null);
        fontText.setTextColor(Color.WHITE);
        fontText.setFont(FontType.REGULAR);
        fontText.setFontSize(16);
        this.label = fontText;

        // The loader starts hidden; setLoading(true) is what shows it.
        Loader loader = new Loader(context, null);
        loader.setImageResource(R.drawable.modern_load);
        loader.setDelta(10.0f);
        loader.setFrequency(30L);
        ViewUtilsKt.setVisible(loader, false);
        this.loader = loader;
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.ripple_button_dark_blue);
        addView(this.label);
        addView(this.loader);
    }
}
