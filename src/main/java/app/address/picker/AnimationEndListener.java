/*
 * Adapts a Kotlin no-argument function to an Android animator callback; only onAnimationEnd is
 * overridden, so the other animator events keep the adapter's empty defaults.
 */
package app.address.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when the animation ends.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final Function0 action;

    public AnimationEndListener(Function0 action){
        super();
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animator){
        action.invoke();
    }
}
