package com.yandex.strannik.internal.ui.base;

// Stand-in for the sign-in SDK class UiUtil (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class UiUtil {
    public static Object showKeyboard(AppCompatEditText p0) { throw new UnsupportedOperationException("showKeyboard"); }
}
