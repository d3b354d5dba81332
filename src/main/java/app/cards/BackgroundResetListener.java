/*
 * Clears a map surface's background when an animation ends, resetting both the drawable and the
 * resource id so the fade's last color does not stay behind.
 */
package app.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.SurfaceView;

public final class BackgroundResetListener extends AnimatorListenerAdapter {
    public final SurfaceView surfaceView;

    public BackgroundResetListener(SurfaceView surfaceView) {
        super();
        this.surfaceView = surfaceView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.surfaceView.setBackground(null);
        this.surfaceView.setBackgroundResource(0);
    }
}
