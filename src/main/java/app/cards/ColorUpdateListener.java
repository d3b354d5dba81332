/*
 * Copies each animated color of the background fade onto the map surface. Values that are not
 * Integers are skipped, so only an ARGB animation changes the background.
 */
package app.cards;

import android.animation.ValueAnimator;
import android.view.SurfaceView;

public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SurfaceView surfaceView;

    public ColorUpdateListener(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }
        Integer color = (Integer) animatedValue;
        if (color != null) {
            this.surfaceView.setBackgroundColor(color.intValue());
        }
    }
}
