package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK's EventReporterFactory (the maker's generated factory, missing from the checkout):
// builds EventReporter from the providers DaggerAppComponent hands it.
public final class EventReporterFactory implements dagger.internal.Factory<com.yandex.strannik.internal.analytics.EventReporter> {
    public final com.yandex.strannik.internal.di.factory.EmptyModule module;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.AuthEnvironment> authEnvironmentProvider;

    public EventReporterFactory(com.yandex.strannik.internal.di.factory.EmptyModule module, javax.inject.Provider<com.yandex.strannik.internal.analytics.AuthEnvironment> authEnvironmentProvider) {
        this.module = module;
        this.authEnvironmentProvider = authEnvironmentProvider;
    }

    @Override
    public com.yandex.strannik.internal.analytics.EventReporter get() {
        return new com.yandex.strannik.internal.analytics.EventReporter(authEnvironmentProvider.get());
    }
}
