package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoBootstrapHelper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoBootstrapHelper {
    public SsoBootstrapHelper(com.yandex.strannik.internal.sso.SsoPackageChecker p0, com.yandex.strannik.internal.sso.announcing.SsoAnnouncer p1, com.yandex.strannik.internal.sso.announcing.SsoAnnouncer p2) {}
    public void run() { throw new UnsupportedOperationException("run"); }
}
