/*
 * Finishes RevealAction's collapse. When the animation ends, it removes the dialog from its parent
 * and then calls onEnd if one was given, so the removal is requested before the callback runs.
 */
package app.promo.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevealEndListener extends AnimatorListenerAdapter {
    public final RevealAction owner;

    public RevealEndListener(RevealAction revealAction) {
        this.owner = revealAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewUtilsKt.removeFromParent(this.owner.dialog);
        Function0 function0 = this.owner.onEnd;
        if (function0 != null) {
            Unit unit = (Unit) function0.invoke();
        }
    }
}
