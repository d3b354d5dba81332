package com.drive.client.app.view;

import android.animation.ValueAnimator;

import com.yandex.mobile.drive.view.DiscountView;

/** A frame of DiscountView's open animation: the list slides to the animated progress. */
public final class DiscountOpenUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final DiscountView view;

    public DiscountOpenUpdate(DiscountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        DiscountView.setProgress(view, (Float) animator.getAnimatedValue());
    }
}
