package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK's AccountDependenciesFactory (the maker's generated factory, missing from the checkout):
// builds AccountDependencies from the providers DaggerAppComponent hands it.
public final class AccountDependenciesFactory implements dagger.internal.Factory<com.yandex.strannik.internal.analytics.AccountDependencies> {
    public final com.yandex.strannik.internal.di.factory.EmptyModule module;
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountsCache> accountsProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.AccountRequest> environmentProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.TokenDatabase> cacheProvider;

    public AccountDependenciesFactory(com.yandex.strannik.internal.di.factory.EmptyModule module, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountsCache> accountsProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider, javax.inject.Provider<com.yandex.strannik.internal.AccountRequest> environmentProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.TokenDatabase> cacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.accountPreferencesProvider = accountPreferencesProvider;
        this.accountsProvider = accountsProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.environmentProvider = environmentProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public com.yandex.strannik.internal.analytics.AccountDependencies get() {
        return new com.yandex.strannik.internal.analytics.AccountDependencies(contextProvider.get(), accountPreferencesProvider.get(), accountsProvider.get(), eventReporterProvider.get(), environmentProvider.get(), cacheProvider.get());
    }
}
