package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapHint (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapHint {
    public static Object fromEmail(String p0) { throw new UnsupportedOperationException("fromEmail"); }
}
