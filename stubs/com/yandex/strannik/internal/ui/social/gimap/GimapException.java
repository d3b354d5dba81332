package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapException extends Exception {
    public static Object details;
    public Object serverSettings;
}
