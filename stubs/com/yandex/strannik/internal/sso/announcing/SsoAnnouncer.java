package com.yandex.strannik.internal.sso.announcing;

import com.yandex.strannik.internal.Logger;

// Stand-in for the sign-in SDK class SsoAnnouncer (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: this app has no trusted sibling apps to share accounts with, so an announcement is only logged.
public class SsoAnnouncer {
    public enum Reason { BACKUP, BOOTSTRAP, INSERT, UPDATE, REMOVE }

    public SsoAnnouncer(javax.inject.Provider<com.yandex.strannik.internal.core.accounts.TokenStore> tokenStore, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsSyncer> accountsSyncer, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoader, com.yandex.strannik.internal.helper.SsoBootstrapper ssoBootstrapper, com.yandex.strannik.internal.sso.SsoAccountsStore ssoAccountsStore, com.yandex.strannik.internal.sso.SsoManager ssoManager, com.yandex.strannik.internal.analytics.EventReporter eventReporter) {
    }

    public SsoAnnouncer(android.content.Context context, com.yandex.strannik.internal.sso.SsoPackageChecker packageChecker, com.yandex.strannik.internal.sso.SsoManager ssoManager, com.yandex.strannik.internal.analytics.EventReporter eventReporter, com.yandex.strannik.internal.sso.SsoAccountsStore ssoAccountsStore, SsoAnnouncer announcer) {
    }

    public void announce(Reason reason) {
        Logger.debug("SsoAnnouncer", "announce: " + reason + " (no sibling apps)");
    }
}
