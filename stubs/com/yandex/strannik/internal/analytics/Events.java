package com.yandex.strannik.internal.analytics;

// Stand-in for the sign-in SDK class Events (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class Events {
    public static Object Login;
}
