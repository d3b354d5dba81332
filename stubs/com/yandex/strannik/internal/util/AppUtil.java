package com.yandex.strannik.internal.util;

// Stand-in for the sign-in SDK class AppUtil (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AppUtil {
    public static boolean isForeground(android.content.Context p0) { throw new UnsupportedOperationException("isForeground"); }
}
