package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK's AccountsRepositoryFactory (the maker's generated factory, missing from the checkout):
// builds AccountsRepository from the providers DaggerAppComponent hands it.
public final class AccountsRepositoryFactory implements dagger.internal.Factory<com.yandex.strannik.internal.core.accounts.AccountsRepository> {
    public final com.yandex.strannik.internal.di.factory.EmptyModule module;
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsStorage> accountsStorageProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider;

    public AccountsRepositoryFactory(com.yandex.strannik.internal.di.factory.EmptyModule module, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.core.accounts.AccountsStorage> accountsStorageProvider, javax.inject.Provider<com.yandex.strannik.internal.analytics.EventReporter> eventReporterProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.accountsStorageProvider = accountsStorageProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.accountPreferencesProvider = accountPreferencesProvider;
    }

    @Override
    public com.yandex.strannik.internal.core.accounts.AccountsRepository get() {
        return new com.yandex.strannik.internal.core.accounts.AccountsRepository(contextProvider.get(), accountsStorageProvider.get(), eventReporterProvider.get(), accountPreferencesProvider.get());
    }
}
