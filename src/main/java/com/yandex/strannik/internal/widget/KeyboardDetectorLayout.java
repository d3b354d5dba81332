/*
 * A FrameLayout that never lays out or draws anything and works out whether the soft keyboard is
 * shown from its measurement. On each measure pass it compares the height it is offered with the
 * root view's height. If the difference is more than 200 dp, it reports the keyboard as visible to
 * every registered listener. A listener added later is called at once with the last known state.
 */
package com.yandex.strannik.internal.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Предназначен для того, чтобы отслеживать состояние клавиатуры
 *
 */
public final class KeyboardDetectorLayout extends FrameLayout {

    /**
     * The last value set by a measure pass; it starts false before any measure.
     */
    public boolean keyboardVisible;

    public final List<Function1<? super Boolean, Unit>> listeners = new ArrayList();

    /**
     * Добавление слушателя, который вызывается при открытии/закрытии клавиатуры и при добавлении слушателя
     * @param listener функция-слушатель
     */
    public final void addListener(Function1<? super Boolean, Unit> listener) {
        // Called immediately with the current state, so a new listener does not wait for the next
        // measure pass.
        listeners.add(listener);
        listener.invoke(keyboardVisible);
    }

    /**
     * Called on every measure pass, even if the value has not changed. A listener may remove
     * itself during invoke.
     */
    public final void setKeyboardVisible(boolean value) {
        keyboardVisible = value;

        // Iterating a snapshot lets callbacks add or remove listeners without disturbing this
        // loop; those changes apply from the next call.
        Iterator iterator = new ArrayList(listeners).iterator();

        while (iterator.hasNext()) {
            Function1 it = (Function1) iterator.next();
            it.invoke(value);
        }

    }

    /**
     * Удаление слушателя
     * @param listener функция-слушатель
     */
    public final void removeListener(Function1<? super Boolean, Unit> listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }


    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void draw(Canvas canvas) {
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int rootHeight = getRootView().getHeight();
        final int threshold = com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(getContext(), 200);
        // Example: a root of 2000 px offered 1200 px gives a gap of 800. At 2.625 px per dp the
        // threshold is 525 px, so the keyboard counts as visible.
        if ((rootHeight - heightSize) > threshold) {
            setKeyboardVisible(true);
        } else {
            setKeyboardVisible(false);
        }
    }

    public KeyboardDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // one-argument constructor passes 6 to default both.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public KeyboardDetectorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public KeyboardDetectorLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public KeyboardDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
