/*
 * A clickable button view that shows a centered white label and, while a load is in progress,
 * swaps that label for a centered spinner. The constructor builds and adds both children with the
 * loader hidden. measureAndLayout centers each child at its wrapped size. setLoading decides which
 * child shows and whether the button accepts clicks.
 */
package com.yandex.mobile.drive.screens.card;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.Loader;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayAction extends NestedScrollLayout {

    public final AppCompatTextView text;
    public final Loader loader;

    public PayAction(Context context) {
        this(context, null, 2, null);
    }

    public PayAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new AppCompatTextView(context);
        text.setTextColor(Color.WHITE);
        ViewUtilsKt.font(text, R.font.yandex_sans_regular);
        ViewUtilsKt.textSize(text, 16f);
        loader = new Loader(context);
        loader.useModernStyle();
        // The loader starts hidden, so a new button shows only its label until setLoading(true) is
        // called.
        ViewUtilsKt.setVisible(loader, false);
        setBackgroundResource(R.drawable.ripple_button_dark_blue);
        setFocusable(true);
        setClickable(true);
        addView(text);
        addView(loader);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        ViewUtilsKt.measureWrap(text);
        // Both children share one center point, so visibility alone decides which one is seen.
        ViewUtilsKt.setCenter(text, width / 2, height / 2);
        ViewUtilsKt.measureWrap(loader);
        ViewUtilsKt.setCenter(loader, width / 2, height / 2);
    }

    public final void setLoading(boolean loading) {
        // Clicks are refused while loading, so the action can't fire again until setLoading(false)
        // restores them.
        setClickable(!loading);
        ViewUtilsKt.setVisible(text, !loading);
        ViewUtilsKt.setVisible(loader, loading);
    }

    public final void setText(CharSequence charSequence) {
        if (charSequence == null) {
            // A null value throws NullPointerException here instead of clearing the label.
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
        text.setText(charSequence);
    }

    public /* synthetic */ PayAction(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask marks attrs as defaulted. The one-argument constructor passes 2, so it
        // always ends up with null attrs.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
