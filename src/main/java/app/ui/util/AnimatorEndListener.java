/*
 * Runs the held Kotlin action each time onAnimationEnd is called, leaving the adapter's other
 * callbacks empty. Because cancel is followed by onAnimationEnd, the action also runs after a
 * cancel.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> action;

    public AnimatorEndListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.action.invoke();
    }
}
