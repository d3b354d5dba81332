/*
 * Supplies AccountAuthorizer objects, the type ProviderFactory takes as networkClientProvider.
 * Each get() call fetches a Context, an EnvironmentRegistry and an AccountsRetriever and
 * constructs a new authorizer from them.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.helper.AccountAuthorizer;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import inject.internal.Factory;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<EnvironmentRegistry> clientProvider;
    /**
     * Supplies AccountsRetriever; clientProvider supplies EnvironmentRegistry.
     */
    public final Provider<AccountsRetriever> storeProvider;

    public NetworkClientFactory(EmptyModule module, Provider<Context> contextProvider, Provider<EnvironmentRegistry> clientProvider, Provider<AccountsRetriever> storeProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried left to right, and a throwing provider stops construction.
        AccountAuthorizer accountAuthorizer = new AccountAuthorizer(this.contextProvider.get(), this.clientProvider.get(), this.storeProvider.get());
        dagger.internal.Preconditions.checkNotNull(accountAuthorizer, "Cannot return null from a non-@Nullable @Provides method");
        return accountAuthorizer;
    }
}
