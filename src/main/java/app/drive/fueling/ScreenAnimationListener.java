/*
 * An animator listener that detaches the presenter's panel view, returned by getRouter, from its
 * parent when an animation ends. Start, repeat and cancel do nothing.
 */
package app.drive.fueling;

import android.animation.Animator;

import app.ui.util.ViewUtilsKt;

public final class ScreenAnimationListener implements Animator.AnimatorListener {
    public final ScreenPresenter presenter;

    public ScreenAnimationListener(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still removes
        // the view.
        ViewUtilsKt.removeFromParent(this.presenter.getRouter());
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
