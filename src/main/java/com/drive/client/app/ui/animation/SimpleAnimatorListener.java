package com.drive.client.app.ui.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An animator listener made of up to four callbacks (start, repeat, cancel, end); a null one does
 * nothing. Bits 1, 2 and 4 of the mask leave out the first three (the older views pass only the end).
 */
public final class SimpleAnimatorListener implements Animator.AnimatorListener {
    public final Function0<Unit> onStart;
    public final Function0<Unit> onRepeat;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onEnd;

    @SuppressWarnings("unchecked")
    public SimpleAnimatorListener(Function0<?> onStart, Function0<?> onRepeat, Function0<?> onCancel, Function0<?> onEnd, int mask) {
        this.onStart = (mask & 1) != 0 ? null : (Function0<Unit>) onStart;
        this.onRepeat = (mask & 2) != 0 ? null : (Function0<Unit>) onRepeat;
        this.onCancel = (mask & 4) != 0 ? null : (Function0<Unit>) onCancel;
        this.onEnd = (Function0<Unit>) onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onRepeat != null) {
            onRepeat.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
