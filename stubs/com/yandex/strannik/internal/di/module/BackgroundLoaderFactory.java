package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK class BackgroundLoaderFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BackgroundLoaderFactory {
    public BackgroundLoaderFactory(com.yandex.strannik.internal.di.factory.EmptyModule p0, javax.inject.Provider<android.content.Context> p1) {}
}
