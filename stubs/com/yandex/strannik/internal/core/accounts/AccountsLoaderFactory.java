package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK's AccountsLoaderFactory (the maker's generated factory, missing from the checkout):
// builds AccountsLoader from the providers DaggerAppComponent hands it.
public final class AccountsLoaderFactory implements dagger.internal.Factory<com.yandex.strannik.internal.core.accounts.AccountsLoader> {
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsRepository> accountsRepositoryProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountsCache> accountsProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsCoordinator> accountsCoordinatorProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsStash> accountsStashProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.TimeUtils> timeUtilsProvider;

    public AccountsLoaderFactory(javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsRepository> accountsRepositoryProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountsCache> accountsProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsCoordinator> accountsCoordinatorProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsStash> accountsStashProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider, javax.inject.Provider<com.yandex.strannik.internal.TimeUtils> timeUtilsProvider) {
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.accountsProvider = accountsProvider;
        this.accountsCoordinatorProvider = accountsCoordinatorProvider;
        this.accountsStashProvider = accountsStashProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.timeUtilsProvider = timeUtilsProvider;
    }

    @Override
    public com.yandex.strannik.internal.core.accounts.AccountsLoader get() {
        return new com.yandex.strannik.internal.core.accounts.AccountsLoader(accountsRepositoryProvider.get(), accountsProvider.get(), accountsCoordinatorProvider.get(), accountsStashProvider.get(), eventReporterProvider.get(), timeUtilsProvider.get());
    }
}
