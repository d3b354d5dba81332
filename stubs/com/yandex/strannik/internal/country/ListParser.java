package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class ListParser (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ListParser {
    public static String escape(String p0) { throw new UnsupportedOperationException("escape"); }
    public static Object format(String p0) { throw new UnsupportedOperationException("format"); }
    public static boolean isEmpty(String p0) { throw new UnsupportedOperationException("isEmpty"); }
    public static String normalize(String p0) { throw new UnsupportedOperationException("normalize"); }
    public static java.util.List<Integer> parse(String p0) { throw new UnsupportedOperationException("parse"); }
    public static java.util.List<Integer> parse(String p0, java.util.regex.Pattern p1) { throw new UnsupportedOperationException("parse"); }
}
