package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapRouter (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapRouter {
    public static Object Step;
    public static Object onFirstAction(com.yandex.strannik.internal.ui.social.gimap.GimapRouter p0) { throw new UnsupportedOperationException("onFirstAction"); }
    public static Object onSecondAction(com.yandex.strannik.internal.ui.social.gimap.GimapRouter p0) { throw new UnsupportedOperationException("onSecondAction"); }
}
