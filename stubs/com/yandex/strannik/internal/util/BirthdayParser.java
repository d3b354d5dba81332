package com.yandex.strannik.internal.util;

// Stand-in for the sign-in SDK class BirthdayParser (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BirthdayParser {
    public static java.util.List<Integer> parse(String p0) { throw new UnsupportedOperationException("parse"); }
}
