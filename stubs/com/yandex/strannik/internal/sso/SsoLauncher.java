package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK class SsoLauncher (the maker's, missing from the checkout; never taken from a registry).
// What sharing accounts with sibling apps works with: the trusted-app checker and the announcer.
public class SsoLauncher {
    public final com.yandex.strannik.internal.sso.SsoPackageChecker packageChecker;
    public final com.yandex.strannik.internal.sso.announcing.SsoAnnouncer announcer;

    public SsoLauncher(com.yandex.strannik.internal.sso.SsoPackageChecker packageChecker, com.yandex.strannik.internal.sso.announcing.SsoAnnouncer announcer) {
        this.packageChecker = packageChecker;
        this.announcer = announcer;
    }
}
