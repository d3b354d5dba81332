package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class LocaleInfo (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class LocaleInfo {
}
