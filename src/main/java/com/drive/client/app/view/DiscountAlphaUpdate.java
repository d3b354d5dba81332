package com.drive.client.app.view;

import android.animation.ValueAnimator;

import com.yandex.mobile.drive.view.DiscountView;

/** A frame of DiscountView's show/hide fade: the view takes the animated alpha. */
public final class DiscountAlphaUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final DiscountView view;

    public DiscountAlphaUpdate(DiscountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setAlpha((Float) animator.getAnimatedValue());
    }
}
