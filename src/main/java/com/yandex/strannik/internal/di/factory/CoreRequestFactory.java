/*
 * Supplies TokenProvider objects, the type ProviderFactory receives through its coreProvider
 * field. get() gathers an AccountsCache, a TokenDatabase, an EnvironmentRegistry, an
 * AccountRepository and a DeviceIdHolder from five providers and passes them in that order to one
 * constructor call, with nothing cached between calls.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import inject.internal.Factory;
import javax.inject.Provider;

public final class CoreRequestFactory implements Factory {
    public final Provider<AccountsCache> configProvider;
    public final Provider<TokenDatabase> storageProvider;
    public final Provider<EnvironmentRegistry> clientProvider;
    public final Provider<AccountRepository> helperProvider;
    /**
     * Supplies DeviceIdHolder here, whereas in AccountProviderFactory a field with this name
     * supplies AccountRequest.
     */
    public final Provider<DeviceIdHolder> accountProvider;

    public CoreRequestFactory(EmptyModule module, Provider<AccountsCache> configProvider, Provider<TokenDatabase> storageProvider, Provider<EnvironmentRegistry> clientProvider, Provider<AccountRepository> helperProvider, Provider<DeviceIdHolder> accountProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.helperProvider = helperProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the TokenProvider constructor. Providers are called left
        // to right, and a failure in any of them stops construction.
        TokenProvider tokenProvider = new TokenProvider(this.configProvider.get(), this.storageProvider.get(), this.clientProvider.get(), this.helperProvider.get(), this.accountProvider.get());
        dagger.internal.Preconditions.checkNotNull(tokenProvider, "Cannot return null from a non-@Nullable @Provides method");
        return tokenProvider;
    }
}
