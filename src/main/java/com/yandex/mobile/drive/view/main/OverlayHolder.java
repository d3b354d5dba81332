/*
 * Container layout that sizes every child to its own width and height and places it at 0,0.
 * onContentMeasured repeats this for all children with the size it receives, and onViewAdded does
 * it once for a new child straight away, using the holder's current measured size.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.util.ViewUtilsKt;

import java.util.Iterator;

/**
 * Контейнер для оверлея.
 */
public final class OverlayHolder extends CommonLayout {
    public OverlayHolder(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Конструктор с параметрами по умолчанию: бит 2 сбрасывает attributeSet.
    public OverlayHolder(final Context context, final AttributeSet attributeSet, final int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        final Iterator iterator = ViewUtilsKt.children(this).iterator();
        while (iterator.hasNext()) {
            final View child = (View) iterator.next();
            child.measure(ViewUtilsKt.measureSpec(width), ViewUtilsKt.measureSpec(height));
            ViewUtilsKt.layoutInPlace(child, 0, 0);
        }
    }

    /**
     * При добавлении вью, пересчитать ему размеры и layout.
     */
    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        if (child != null) {
            // Before the holder has been measured, getMeasuredWidth and getMeasuredHeight are 0,
            // so a child added that early is first measured against 0.
            child.measure(ViewUtilsKt.measureSpec(getMeasuredWidth()), ViewUtilsKt.measureSpec(getMeasuredHeight()));
        }
        if (child != null) {
            ViewUtilsKt.layoutInPlace(child, 0, 0);
        }
    }


}
