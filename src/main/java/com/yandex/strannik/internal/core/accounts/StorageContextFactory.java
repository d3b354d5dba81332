package com.yandex.strannik.internal.core.accounts;

import android.content.Context;

import com.yandex.strannik.internal.tokens.AccountPreferences;

public final class StorageContextFactory implements i1.c.c {
    public final l1.a.a<Context> context;
    public final l1.a.a<AccountPreferences> storage;

    public StorageContextFactory(l1.a.a<Context> contextProvider, l1.a.a<AccountPreferences> storageProvider) {
        this.context = contextProvider;
        this.storage = storageProvider;
    }

    /**
     * Each call builds a new StorageUseCase from the current context and storage values.
     */
    @Override
    public final Object get() {
        return new StorageUseCase(this.context.get(), this.storage.get());
    }
}
