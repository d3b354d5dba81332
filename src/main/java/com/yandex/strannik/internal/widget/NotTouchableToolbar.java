/*
 * A Toolbar whose own onTouchEvent always returns false. Touches its children don't take are left
 * unconsumed, so the parent can offer them to views underneath. The constructors follow the Kotlin
 * default-argument pattern and end in the three-argument form.
 */
package com.yandex.strannik.internal.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import com.yandex.strannik.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotTouchableToolbar extends Toolbar {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public NotTouchableToolbar(Context context) {
        this(context, null, 0, 6, null);
    }

    public NotTouchableToolbar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public NotTouchableToolbar(Context context, AttributeSet attributeSet, int defStyle) {
        super(checkContext(context), attributeSet, defStyle);
    }

    public NotTouchableToolbar(Context context, AttributeSet attributeSet, int defStyle, int item, DefaultConstructorMarker marker) {
        // Bit 2 of item means attributeSet was omitted and becomes null. Bit 4 means defStyle was
        // omitted and becomes R.attr.toolbarStyle. Example: the one-argument constructor passes 6,
        // so both defaults apply.
        this(context, (item & 2) != 0 ? null : attributeSet, (item & 4) != 0 ? R.attr.toolbarStyle : defStyle);
    }

    // The context must be checked before the superclass constructor runs.
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }
}
