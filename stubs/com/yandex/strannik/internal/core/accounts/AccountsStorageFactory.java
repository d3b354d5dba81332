package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsStorageFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsStorageFactory {
    public AccountsStorageFactory(javax.inject.Provider<android.content.Context> p0, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> p1) {}
}
