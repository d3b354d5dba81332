/*
 * Adapts a Kotlin no-argument callback to Android's animator listener, so the callback runs when
 * the animation ends. Start, repeat and cancel events are ignored here.
 */
package app.cars.map;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls the completion callback once the animation has ended. */
public final class AnimationCompletionListener implements Animator.AnimatorListener {
    public final Function0<Unit> completion;

    public AnimationCompletionListener(Function0<Unit> completion) {
        this.completion = completion;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // also runs the completion, once.
        this.completion.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
