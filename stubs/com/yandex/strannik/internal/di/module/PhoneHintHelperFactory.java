package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK's PhoneHintHelperFactory (the maker's generated factory, missing from the checkout):
// builds PhoneHintHelper from the providers DaggerAppComponent hands it.
public final class PhoneHintHelperFactory implements dagger.internal.Factory<com.yandex.strannik.internal.smsretriever.PhoneHintHelper> {
    public final com.yandex.strannik.internal.di.factory.EmptyModule module;
    public final javax.inject.Provider<android.content.Context> contextProvider;
    public final javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider;

    public PhoneHintHelperFactory(com.yandex.strannik.internal.di.factory.EmptyModule module, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> accountPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.accountPreferencesProvider = accountPreferencesProvider;
    }

    @Override
    public com.yandex.strannik.internal.smsretriever.PhoneHintHelper get() {
        return new com.yandex.strannik.internal.smsretriever.PhoneHintHelper(contextProvider.get(), accountPreferencesProvider.get());
    }
}
