package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK's SsoPackageCheckerFactory (the maker's generated factory, missing from the checkout):
// builds SsoPackageChecker from the providers DaggerAppComponent hands it.
public final class SsoPackageCheckerFactory implements dagger.internal.Factory<com.yandex.strannik.internal.sso.SsoPackageChecker> {
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;

    public SsoPackageCheckerFactory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public com.yandex.strannik.internal.sso.SsoPackageChecker get() {
        return new com.yandex.strannik.internal.sso.SsoPackageChecker(contextProvider.get(), eventReporterProvider.get());
    }
}
