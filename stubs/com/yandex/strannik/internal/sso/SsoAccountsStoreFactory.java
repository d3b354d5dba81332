package com.yandex.strannik.internal.sso;

// Stand-in for the sign-in SDK's SsoAccountsStoreFactory (the maker's generated factory, missing from the checkout):
// builds SsoAccountsStore from the providers DaggerAppComponent hands it.
public final class SsoAccountsStoreFactory implements dagger.internal.Factory<com.yandex.strannik.internal.sso.SsoAccountsStore> {
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;

    public SsoAccountsStoreFactory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public com.yandex.strannik.internal.sso.SsoAccountsStore get() {
        return new com.yandex.strannik.internal.sso.SsoAccountsStore(contextProvider.get(), eventReporterProvider.get());
    }
}
