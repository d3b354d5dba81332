package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK class PhoneHintHelperFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PhoneHintHelperFactory {
    public PhoneHintHelperFactory(com.yandex.strannik.internal.di.factory.EmptyModule p0, javax.inject.Provider<android.content.Context> p1, javax.inject.Provider<com.yandex.strannik.internal.tokens.AccountPreferences> p2) {}
}
