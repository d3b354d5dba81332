package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK's TokenStoreFactory (the maker's generated factory, missing from the checkout):
// builds TokenStore from the providers DaggerAppComponent hands it.
public final class TokenStoreFactory implements dagger.internal.Factory<com.yandex.strannik.internal.core.accounts.TokenStore> {
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountRepository> accountRepositoryProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;

    public TokenStoreFactory(javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountRepository> accountRepositoryProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsLoader> accountsLoaderProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.accountsLoaderProvider = accountsLoaderProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public com.yandex.strannik.internal.core.accounts.TokenStore get() {
        return new com.yandex.strannik.internal.core.accounts.TokenStore(accountRepositoryProvider.get(), accountsLoaderProvider.get(), eventReporterProvider.get());
    }
}
