package com.yandex.strannik.internal.sso.announcing;

// Stand-in for the sign-in SDK's SsoAnnouncingHelperFactory (the maker's generated factory, missing from the checkout):
// builds SsoAnnouncer from the providers DaggerAppComponent hands it.
public final class SsoAnnouncingHelperFactory implements dagger.internal.Factory<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> {
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoPackageChecker> ssoPackageCheckerProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoManager> ssoManagerProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoAccountsStore> ssoAccountsStoreProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider;

    public SsoAnnouncingHelperFactory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.SsoPackageChecker> ssoPackageCheckerProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.SsoManager> ssoManagerProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.SsoAccountsStore> ssoAccountsStoreProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider) {
        this.contextProvider = contextProvider;
        this.ssoPackageCheckerProvider = ssoPackageCheckerProvider;
        this.ssoManagerProvider = ssoManagerProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.ssoAccountsStoreProvider = ssoAccountsStoreProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
    }

    @Override
    public com.yandex.strannik.internal.sso.announcing.SsoAnnouncer get() {
        return new com.yandex.strannik.internal.sso.announcing.SsoAnnouncer(contextProvider.get(), ssoPackageCheckerProvider.get(), ssoManagerProvider.get(), eventReporterProvider.get(), ssoAccountsStoreProvider.get(), ssoAnnouncerProvider.get());
    }
}
