/*
 * Dependency-injection factory that builds a new StorageUseCase on every get() from the Context
 * and AccountPreferences providers, in that constructor order, caching nothing between calls.
 */
package com.yandex.strannik.internal.core.accounts;

import android.content.Context;

import com.yandex.strannik.internal.tokens.AccountPreferences;

public final class StorageContextFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<AccountPreferences> storage;

    public StorageContextFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AccountPreferences> storageProvider) {
        this.context = contextProvider;
        this.storage = storageProvider;
    }

    @Override
    public final Object get() {
        return new StorageUseCase(this.context.get(), this.storage.get());
    }
}
