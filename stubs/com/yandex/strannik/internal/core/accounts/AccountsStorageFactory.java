package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK's AccountsStorageFactory (the maker's generated factory, missing from the checkout):
// builds AccountsStorage from the providers DaggerAppComponent hands it.
public final class AccountsStorageFactory implements dagger.internal.Factory<com.yandex.strannik.internal.core.accounts.AccountsStorage> {
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider;

    public AccountsStorageFactory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.accountPreferencesProvider = accountPreferencesProvider;
    }

    @Override
    public com.yandex.strannik.internal.core.accounts.AccountsStorage get() {
        return new com.yandex.strannik.internal.core.accounts.AccountsStorage(contextProvider.get(), accountPreferencesProvider.get());
    }
}
