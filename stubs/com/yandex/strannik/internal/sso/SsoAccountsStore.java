package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoAccountsStore (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoAccountsStore {
    public SsoAccountsStore(android.content.Context p0, com.yandex.strannik.internal.analytics.EventReporter p1) {}
}
