package com.yandex.strannik.internal.ui.input;

import android.view.View;

// Stand-in for the sign-in SDK's input field controller (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: the view it scrolls, and the action its button runs.
public class InputController {
    public final View contentView;
    public final Runnable action;

    public InputController(View contentView, Runnable action) {
        this.contentView = contentView;
        this.action = action;
    }

    public static void onActionClicked(InputController controller) {
        controller.action.run();
    }
}
