package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class YandexAuthHelperClickListener (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class YandexAuthHelperClickListener {
    public YandexAuthHelperClickListener(com.yandex.strannik.internal.country.YandexAuthHelper p0) {}
}
