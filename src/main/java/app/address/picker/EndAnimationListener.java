/*
 * Animator listener that runs the given callback when an animation ends and leaves the other
 * animation events empty.
 */
package app.address.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndAnimationListener extends AnimatorListenerAdapter {
    public final kotlin.jvm.functions.Function0 onEnd;

    public EndAnimationListener(kotlin.jvm.functions.Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.onEnd.invoke();
    }
}
