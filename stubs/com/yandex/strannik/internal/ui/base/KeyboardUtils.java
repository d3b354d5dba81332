package com.yandex.strannik.internal.ui.base;

// Stand-in for the sign-in SDK class KeyboardUtils (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class KeyboardUtils {
    public static Object hideKeyboard(android.view.View p0) { throw new UnsupportedOperationException("hideKeyboard"); }
    public static Object showKeyboard(android.widget.EditText p0) { throw new UnsupportedOperationException("showKeyboard"); }
}
