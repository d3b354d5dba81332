/*
 * Android animator listener that runs a given Kotlin function when an animation ends, which also
 * happens after cancel.
 */
package app.location.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndCallback
        extends AnimatorListenerAdapter {

    public AnimatorEndCallback(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.onEnd.invoke();
    }

    public final Function0 onEnd;
}
