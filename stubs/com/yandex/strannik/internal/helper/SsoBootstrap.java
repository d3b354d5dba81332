package com.yandex.strannik.internal.helper;

// Stand-in for the sign-in SDK class SsoBootstrap (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoBootstrap {
    public SsoBootstrap(com.yandex.strannik.internal.tokens.AccountsCache p0, com.yandex.strannik.internal.TimeUtils p1) {}
}
