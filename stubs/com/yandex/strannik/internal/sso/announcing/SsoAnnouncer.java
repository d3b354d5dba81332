package com.yandex.strannik.internal.sso.announcing;

import com.yandex.strannik.internal.Logger;

// Stand-in for the sign-in SDK class SsoAnnouncer (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: an announcement tells the trusted sibling apps (found by the package checker) that this app's
// accounts changed, by the SSO announcement broadcast; while SSO is switched off, or where no checker is at hand,
// it is only logged.
public class SsoAnnouncer {
    public enum Reason { BACKUP, BOOTSTRAP, INSERT, UPDATE, REMOVE }

    public static final String ACTION_SSO_ANNOUNCEMENT = "com.yandex.strannik.ACTION_SSO_ANNOUNCEMENT";

    public final android.content.Context context;
    public final com.yandex.strannik.internal.sso.SsoPackageChecker packageChecker;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.TokenStore> tokenStore;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsSyncer> accountsSyncer;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoader;
    public final com.yandex.strannik.internal.helper.SsoBootstrapper ssoBootstrapper;
    public final com.yandex.strannik.internal.sso.SsoAccountsStore ssoAccountsStore;
    public final com.yandex.strannik.internal.sso.SsoManager ssoManager;
    public final com.yandex.strannik.internal.analytics.EventReporter eventReporter;
    public final SsoAnnouncer announcer;

    public SsoAnnouncer(javax.inject.Provider<com.yandex.strannik.internal.core.accounts.TokenStore> tokenStore, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsSyncer> accountsSyncer, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoader, com.yandex.strannik.internal.helper.SsoBootstrapper ssoBootstrapper, com.yandex.strannik.internal.sso.SsoAccountsStore ssoAccountsStore, com.yandex.strannik.internal.sso.SsoManager ssoManager, com.yandex.strannik.internal.analytics.EventReporter eventReporter) {
        this.context = ssoAccountsStore.context;
        this.packageChecker = null;
        this.tokenStore = tokenStore;
        this.accountsSyncer = accountsSyncer;
        this.accountsLoader = accountsLoader;
        this.ssoBootstrapper = ssoBootstrapper;
        this.ssoAccountsStore = ssoAccountsStore;
        this.ssoManager = ssoManager;
        this.eventReporter = eventReporter;
        this.announcer = null;
    }

    public SsoAnnouncer(android.content.Context context, com.yandex.strannik.internal.sso.SsoPackageChecker packageChecker, com.yandex.strannik.internal.sso.SsoManager ssoManager, com.yandex.strannik.internal.analytics.EventReporter eventReporter, com.yandex.strannik.internal.sso.SsoAccountsStore ssoAccountsStore, SsoAnnouncer announcer) {
        this.context = context;
        this.packageChecker = packageChecker;
        this.tokenStore = announcer.tokenStore;
        this.accountsSyncer = announcer.accountsSyncer;
        this.accountsLoader = announcer.accountsLoader;
        this.ssoBootstrapper = announcer.ssoBootstrapper;
        this.ssoAccountsStore = ssoAccountsStore;
        this.ssoManager = ssoManager;
        this.eventReporter = eventReporter;
        this.announcer = announcer;
    }

    public void announce(Reason reason) {
        if (ssoManager.isSet() || packageChecker == null) {
            Logger.debug("SsoAnnouncer", "announce: " + reason + " (not shared)");
            return;
        }
        for (com.yandex.strannik.internal.sso.MediaRow group : packageChecker.getSsoAccountGroups()) {
            for (com.yandex.strannik.internal.sso.SsoAppInfo app : group.apps) {
                android.content.Intent intent = new android.content.Intent(ACTION_SSO_ANNOUNCEMENT).setPackage(app.getPackageName());
                intent.putExtra("reason", reason.name());
                context.sendBroadcast(intent);
            }
        }
    }
}
