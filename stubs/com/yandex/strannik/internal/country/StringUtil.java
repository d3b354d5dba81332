package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class StringUtil (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class StringUtil {
    public static boolean isEmpty(String p0) { throw new UnsupportedOperationException("isEmpty"); }
}
