/*
 * Close-button listener that hides the keyboard of the screen's input and then pops the screen
 * from its activity.
 */
package app.promocode;

import android.view.View;

import app.ScreenActivity;
import app.ui.util.ViewUtilsKt;

/**
 * Hides the keyboard and leaves the screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PromoCodeActivationScreen val$screen;

    public CloseClickListener(PromoCodeActivationScreen screen) {
        this.val$screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PromoCodeActivationScreen screen = this.val$screen;
        ViewUtilsKt.hideKeyboard(screen.inputView, 0, 1);
        ScreenActivity screenActivity = screen.getActivity();
        // If the screen has no activity, the keyboard is still hidden but nothing is popped.
        if (screenActivity != null) {
            screenActivity.popScreen(true);
        }
    }
}
