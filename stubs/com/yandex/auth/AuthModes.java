package com.yandex.auth;

// Stand-in for the sign-in SDK class AuthModes (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthModes {
    public static int modeFromName(String p0) { throw new UnsupportedOperationException("modeFromName"); }
    public static String nameFromMode(int p0) { throw new UnsupportedOperationException("nameFromMode"); }
}
