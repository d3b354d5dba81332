package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapRegistrationFragment (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapRegistrationFragment {
    public static String TAG;
}
