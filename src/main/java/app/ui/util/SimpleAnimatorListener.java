package app.ui.util;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An animator listener made of up to four actions (start, cancel, repeat, end); a missing one does
 * nothing. Bits 1, 2, 4 and 8 of mask leave out the first, second, third and fourth action (the
 * callers' default arguments).
 */
public final class SimpleAnimatorListener implements Animator.AnimatorListener {
    public final Function0<Unit> onStart;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onRepeat;
    public final Function0<Unit> onEnd;

    public SimpleAnimatorListener(Function0<Unit> onStart, Function0<Unit> onCancel, Function0<Unit> onRepeat, Function0<Unit> onEnd) {
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.onRepeat = onRepeat;
        this.onEnd = onEnd;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SimpleAnimatorListener(Function0 onStart, Function0 onCancel, Function0 onRepeat, Function0 onEnd, int mask) {
        this((mask & 1) != 0 ? null : onStart, (mask & 2) != 0 ? null : onCancel,
                (mask & 4) != 0 ? null : onRepeat, (mask & 8) != 0 ? null : onEnd);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.invoke();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onRepeat != null) {
            onRepeat.invoke();
        }
    }
}
