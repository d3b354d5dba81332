package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK class BitmapLoaderFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BitmapLoaderFactory {
    public BitmapLoaderFactory(com.yandex.strannik.internal.di.factory.ProvidersModule2 p0, javax.inject.Provider<okhttp3.OkHttpClient> p1) {}
}
