/*
 * Animator update listener that hands each frame's animated value, together with its animated
 * fraction, to a Kotlin two-argument callback.
 */
package app.ui.util;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function2<Object, Float, Unit> callback;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null animated value skips the callback for that frame rather than passing null on; the
        // fraction is boxed into a Float.
        if (animatedValue != null) {
            this.callback.invoke(animatedValue, Float.valueOf(valueAnimator.getAnimatedFraction()));
        }
    }

    public ValueUpdateListener(Function2<Object, Float, Unit> callback) {
        this.callback = callback;
    }
}
