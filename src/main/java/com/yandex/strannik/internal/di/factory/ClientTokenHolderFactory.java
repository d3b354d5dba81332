/*
 * Produces a new ClientTokenHolder on each get() call, wrapping whatever AccountsCache the stored
 * provider returns at that moment.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.ClientTokenHolder;
import inject.internal.Factory;
import javax.inject.Provider;

public final class ClientTokenHolderFactory implements Factory<ClientTokenHolder> {
    public final Provider<AccountsCache> cacheProvider;

    public ClientTokenHolderFactory(ProvidersModule providersModule, Provider<AccountsCache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final ClientTokenHolder get() {
        // Whether holders share one cache depends on the provider: a scoped provider gives every
        // holder the same AccountsCache, and an unscoped one gives a fresh cache each time.
        AccountsCache accountsCache = this.cacheProvider.get();
        ClientTokenHolder clientTokenHolder = new ClientTokenHolder(accountsCache);
        dagger.internal.Preconditions.checkNotNull(clientTokenHolder, "Cannot return null from a non-@Nullable @Provides method");
        return clientTokenHolder;
    }
}
