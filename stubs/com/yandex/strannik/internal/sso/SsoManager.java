package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoManager (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoManager {
    public SsoManager(com.yandex.strannik.internal.AccountRequest p0, com.yandex.strannik.internal.experiments.ExperimentsFlags p1) {}
    public boolean isSet() { throw new UnsupportedOperationException("isSet"); }
}
