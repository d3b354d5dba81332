package com.yandex.strannik.internal.di.module;

// Stand-in for the sign-in SDK's BackgroundLoaderFactory (the maker's generated factory, missing from the checkout):
// builds BackgroundLoader from the providers DaggerAppComponent hands it.
public final class BackgroundLoaderFactory implements dagger.internal.Factory<com.yandex.strannik.internal.ui.domik.background.BackgroundLoader> {
    public final com.yandex.strannik.internal.di.factory.EmptyModule module;
    public final javax.inject.Provider<android.content.Context> contextProvider;

    public BackgroundLoaderFactory(com.yandex.strannik.internal.di.factory.EmptyModule module, javax.inject.Provider<android.content.Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.yandex.strannik.internal.ui.domik.background.BackgroundLoader get() {
        return new com.yandex.strannik.internal.ui.domik.background.BackgroundLoader(contextProvider.get());
    }
}
