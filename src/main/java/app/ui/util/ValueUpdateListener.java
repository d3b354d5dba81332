package app.ui.util;

import android.animation.ValueAnimator;

import n1.Unit;
import n1.w.b.Function2;
import n1.w.c.Intrinsics;

/**
 * Passes the animated value as Object together with the animated fraction; the callback has to
 * cast the value itself.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function2<Object, Float, Unit> callback;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.a((Object) valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Frames without an animated value are skipped, so the callback is never given null.
        if (animatedValue != null) {
            this.callback.invoke(animatedValue, Float.valueOf(valueAnimator.getAnimatedFraction()));
        }
    }

    public ValueUpdateListener(Function2<Object, Float, Unit> callback) {
        this.callback = callback;
    }
}
