package com.yandex.strannik.internal.sso;

import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;

// Stand-in for the sign-in SDK class SsoBootstrapHelper (the maker's, missing from the checkout; never taken from a registry).
// After an upgrade from an old SDK, tells the trusted sibling apps (if any are installed) about this app's accounts.
public class SsoBootstrapHelper {
    public final SsoPackageChecker packageChecker;
    public final SsoAnnouncer announcingHelper;
    public final SsoAnnouncer announcer;

    public SsoBootstrapHelper(SsoPackageChecker packageChecker, SsoAnnouncer announcingHelper, SsoAnnouncer announcer) {
        this.packageChecker = packageChecker;
        this.announcingHelper = announcingHelper;
        this.announcer = announcer;
    }

    public void run() {
        if (!packageChecker.getSsoAccountGroups().isEmpty()) {
            announcer.announce(SsoAnnouncer.Reason.BOOTSTRAP);
        }
    }
}
