package com.yandex.strannik.internal.util;

// Stand-in for the sign-in SDK class ForegroundChecker (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ForegroundChecker {
    public static boolean isForeground(android.content.Context p0) { throw new UnsupportedOperationException("isForeground"); }
}
