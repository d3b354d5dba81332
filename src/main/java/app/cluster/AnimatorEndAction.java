/*
 * Adapts a Function0 to an Animator listener: the action runs at each animation end, including the
 * end Android reports after a cancel.
 */
package app.cluster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndAction extends AnimatorListenerAdapter {

    public final kotlin.jvm.functions.Function0 action;

    public AnimatorEndAction(kotlin.jvm.functions.Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.action.invoke();
    }
}
