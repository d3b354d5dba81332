package com.yandex.strannik.internal.ui.input;

// Stand-in for the sign-in SDK class InputController (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class InputController {
    public android.view.View contentView;
    public static Object onActionClicked(com.yandex.strannik.internal.ui.input.InputController p0) { throw new UnsupportedOperationException("onActionClicked"); }
}
