package com.yandex.strannik.internal.sso.announcing;

// Stand-in for the sign-in SDK's SsoAnnouncerFactory (the maker's generated factory, missing from the checkout):
// builds SsoAnnouncer from the providers DaggerAppComponent hands it.
public final class SsoAnnouncerFactory implements dagger.internal.Factory<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> {
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.TokenStore> tokenStoreProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsSyncer> accountsSyncerProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.helper.SsoBootstrapper> ssoBootstrapperProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoAccountsStore> ssoAccountsStoreProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoManager> ssoManagerProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;

    public SsoAnnouncerFactory(javax.inject.Provider<com.yandex.strannik.internal.core.accounts.TokenStore> tokenStoreProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsSyncer> accountsSyncerProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider, javax.inject.Provider<com.yandex.strannik.internal.helper.SsoBootstrapper> ssoBootstrapperProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.SsoAccountsStore> ssoAccountsStoreProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.SsoManager> ssoManagerProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.accountsSyncerProvider = accountsSyncerProvider;
        this.accountsLoaderProvider = accountsLoaderProvider;
        this.ssoBootstrapperProvider = ssoBootstrapperProvider;
        this.ssoAccountsStoreProvider = ssoAccountsStoreProvider;
        this.ssoManagerProvider = ssoManagerProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public com.yandex.strannik.internal.sso.announcing.SsoAnnouncer get() {
        // the account store, syncer and loader are handed on as providers: they depend on the announcer in turn
        return new com.yandex.strannik.internal.sso.announcing.SsoAnnouncer(tokenStoreProvider, accountsSyncerProvider, accountsLoaderProvider, ssoBootstrapperProvider.get(), ssoAccountsStoreProvider.get(), ssoManagerProvider.get(), eventReporterProvider.get());
    }
}
