package app.promo.benefits;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that finishes hiding the owner's details view.
 */
public final class VisibilityHidingListener extends AnimatorListenerAdapter {
    public final PromoCodeViewHolder owner;

    public VisibilityHidingListener(PromoCodeViewHolder promoCodeViewHolder) {
        this.owner = promoCodeViewHolder;
    }

    // Hides the details view once the animation has finished.
    @Override
    public void onAnimationEnd(Animator animator) {
        // The view also stops taking layout space. This also runs after a
        // cancel, because the animator framework calls onAnimationEnd in that case too.
        this.owner.detailsView.setVisibility(View.GONE);
    }
}
