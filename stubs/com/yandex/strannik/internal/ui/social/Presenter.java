package com.yandex.strannik.internal.ui.social;

// Stand-in for the sign-in SDK class Presenter (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class Presenter {
    public static Object finishActivity(android.app.Activity p0) { throw new UnsupportedOperationException("finishActivity"); }
    public static Object update(com.yandex.strannik.internal.ui.social.Presenter p0) { throw new UnsupportedOperationException("update"); }
}
