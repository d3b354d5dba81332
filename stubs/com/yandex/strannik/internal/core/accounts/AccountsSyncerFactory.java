package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK's AccountsSyncerFactory (the maker's generated factory, missing from the checkout):
// builds AccountsSyncer from the providers DaggerAppComponent hands it.
public final class AccountsSyncerFactory implements dagger.internal.Factory<com.yandex.strannik.internal.core.accounts.AccountsSyncer> {
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountRepository> accountRepositoryProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;

    public AccountsSyncerFactory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountRepository> accountRepositoryProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.accountsLoaderProvider = accountsLoaderProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public com.yandex.strannik.internal.core.accounts.AccountsSyncer get() {
        return new com.yandex.strannik.internal.core.accounts.AccountsSyncer(contextProvider.get(), accountsLoaderProvider.get(), accountRepositoryProvider.get(), eventReporterProvider.get());
    }
}
