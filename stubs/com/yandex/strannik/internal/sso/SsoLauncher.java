package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoLauncher (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoLauncher {
    public SsoLauncher(com.yandex.strannik.internal.sso.SsoPackageChecker p0, com.yandex.strannik.internal.sso.announcing.SsoAnnouncer p1) {}
}
