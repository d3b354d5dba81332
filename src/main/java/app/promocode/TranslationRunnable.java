/*
 * Sets a fixed translationY on a view when run. SlideUpRunnable uses it, with 0, as an animation
 * end action.
 */
package app.promocode;

import android.view.View;

public final class TranslationRunnable implements Runnable {
    public final float val$translationY;
    public final View val$view;

    public TranslationRunnable(View view, float translationY) {
        this.val$view = view;
        this.val$translationY = translationY;
    }

    @Override
    public final void run() {
        this.val$view.setTranslationY(this.val$translationY);
    }
}
