package com.yandex.strannik.internal.ui.base;

// Stand-in for the sign-in SDK class ViewHelper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ViewHelper {
    public static Object setupView(android.view.View p0) { throw new UnsupportedOperationException("setupView"); }
}
