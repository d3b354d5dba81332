/*
 * Layout with a single spinner image that rotates and fades in while loading is true and fades out
 * when loading ends. setLoading acts only on a change, calling startLoading or stopLoading.
 * startLoading replaces any running animator with an endless one that reports to
 * LoaderRotationListener and fades the spinner to 0.4; stopLoading cancels the animator and fades
 * the spinner to 0. Window visibility changes stop the animation while the window is hidden and
 * restart it on return if loading is still set.
 */
package com.yandex.mobile.drive.view.main;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import app.Dimens;
import com.yandex.mobile.drive.R;
import app.ui.util.ViewUtilsKt;
import app.client.base.core.view.main.LoaderRotationListener;

import com.yandex.mobile.drive.view.StatusBar;

/**
 * Лоадер с анимацией вращения.
 */
public final class TintLoader extends CommonLayout {

    public boolean loading;

    public ValueAnimator rotationAnimator;
    public final AppCompatImageView spinner;


    public TintLoader(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        final AppCompatImageView view = new AppCompatImageView(context, null, 0);
        view.setImageResource(R.drawable.bg_loader);
        // The spinner starts invisible; only the fades in startLoading and stopLoading change its
        // alpha.
        view.setAlpha(0F);
        this.spinner = view;
        this.addView(this.spinner);
    }

    public static final AppCompatImageView spinnerOf(TintLoader loader) {
        return loader.spinner;
    }

    @Override
    public void onContentMeasured(final int width, final int height) {

        // The spinner is always 400 dp square, whatever size this layout has.
        this.spinner.measure(
                ViewUtilsKt.exactSpec(Dimens.dp(400)),
                ViewUtilsKt.exactSpec(Dimens.dp(400))
        );

        // The vertical position comes from the screen height plus the status bar height, not from
        // this layout's height; the horizontal one is half the given width.
        final int spinnerY = (int) (Dimens.screenHeight / 2F + (float) StatusBar.getStatusBarHeight());
        ViewUtilsKt.layoutAt(this.spinner, width / 2, spinnerY);
    }

    public final void setLoading(final boolean value) {
        if (this.loading != value) {
            this.loading = value;
            if (value) {
                this.startLoading();
            } else {
                this.stopLoading();
            }

        }
    }

    public final void startLoading() {
        // Cancelling any previous animator first keeps a single rotation running even when this is
        // called again, as onWindowVisibilityChanged may do.
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
        }
        // 180 to 540 degrees is one full turn every 2000 ms. Linear interpolation with restart
        // keeps the speed constant across repeats.
        final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{180.0F, 540.0F});
        animator.setDuration(2000L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new LoaderRotationListener(this));
        this.rotationAnimator = animator;
        ValueAnimator localRotationAnimator = this.rotationAnimator;
        if (localRotationAnimator != null) {
            localRotationAnimator.start();
        }

        final ViewPropertyAnimator alpha = this.spinner.animate().alpha(0.4F);
        alpha.setDuration(250L);
        alpha.start();
    }

    public final void stopLoading() {
        ValueAnimator localRotationAnimator = this.rotationAnimator;
        if (localRotationAnimator != null) {
            localRotationAnimator.cancel();
        }

        this.rotationAnimator = null;
        final ViewPropertyAnimator alpha = this.spinner.animate().alpha(0.0F);
        alpha.setDuration(250L);
        alpha.start();
    }

    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The rotation restarts only if loading is still requested.
        if (visibility == View.VISIBLE) {
            if (this.loading) {
                this.startLoading();
            }
        } else {
            // Hiding stops the animation but leaves loading unchanged, so the loading state
            // survives while the window is hidden.
            this.stopLoading();
        }

    }


}
