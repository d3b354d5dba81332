/*
 * Animates the screen's panel back to translationY 0 over 250 milliseconds.
 */
package app.promocode;

import android.view.View;

/**
 * Slides the screen panel back to its resting position.
 */
public final class SlideUpRunnable implements Runnable {
    public final PromoCodeActivationScreen val$screen;

    public SlideUpRunnable(PromoCodeActivationScreen screen) {
        this.val$screen = screen;
    }

    @Override
    public final void run() {
        View view = this.val$screen.getPanelView();
        // The end action sets translationY to exactly 0 once the animation finishes.
        view.animate().translationY(0.0f).withEndAction(new TranslationRunnable(view, 0.0f)).setDuration(250).start();
    }
}
