package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapException extends Exception {
    public static Object details;
    public Object serverSettings;
    public GimapException() { super(); }
    public GimapException(String p0) { super(p0); }
    public GimapException(Throwable p0) { super(p0); }
    public GimapException(String p0, Throwable p1) { super(p0, p1); }
}
