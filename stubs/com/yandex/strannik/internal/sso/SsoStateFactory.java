package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK's SsoStateFactory (the maker's generated factory, missing from the checkout):
// builds SsoBootstrapHelper from the providers DaggerAppComponent hands it.
public final class SsoStateFactory implements dagger.internal.Factory<com.yandex.strannik.internal.sso.SsoBootstrapHelper> {
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.SsoPackageChecker> ssoPackageCheckerProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncingHelperProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider;

    public SsoStateFactory(javax.inject.Provider<com.yandex.strannik.internal.sso.SsoPackageChecker> ssoPackageCheckerProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncingHelperProvider, javax.inject.Provider<com.yandex.strannik.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider) {
        this.ssoPackageCheckerProvider = ssoPackageCheckerProvider;
        this.ssoAnnouncingHelperProvider = ssoAnnouncingHelperProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
    }

    @Override
    public com.yandex.strannik.internal.sso.SsoBootstrapHelper get() {
        return new com.yandex.strannik.internal.sso.SsoBootstrapHelper(ssoPackageCheckerProvider.get(), ssoAnnouncingHelperProvider.get(), ssoAnnouncerProvider.get());
    }
}
