package com.yandex.strannik.api;

// Stand-in for the sign-in SDK class PassportStashCell (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportStashCell {
    public static Object ALL_CELLS;
}
