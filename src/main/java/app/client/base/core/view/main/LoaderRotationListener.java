package app.client.base.core.view.main;

import android.animation.ValueAnimator;

import com.yandex.mobile.drive.view.main.TintLoader;

/** Turns TintLoader's spinner to the angle its rotation animator has reached. */
public final class LoaderRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TintLoader loader;

    public LoaderRotationListener(TintLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        TintLoader.spinnerOf(loader).setRotation((Float) animator.getAnimatedValue());
    }
}
