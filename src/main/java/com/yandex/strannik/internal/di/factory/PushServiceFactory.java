/*
 * Supplies PushComponents objects to the injection graph. get() first resolves all five providers
 * into locals, in field order: an AccountRequest, a ClientTokenHolder, an AccountsRetriever, an
 * AccountRepository and an EnvironmentRegistry. Only then does it construct one PushComponents
 * from them. Nothing is cached between calls.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.push.PushComponents;
import com.yandex.strannik.internal.tokens.ClientTokenHolder;
import inject.internal.Factory;
import javax.inject.Provider;

public final class PushServiceFactory implements Factory {
    public final Provider<AccountRequest> accountProvider;
    /**
     * Supplies ClientTokenHolder, whereas configProvider supplies AccountsCache or DeviceIdHolder
     * in other factories here.
     */
    public final Provider<ClientTokenHolder> configProvider;
    /**
     * Supplies AccountsRetriever; helperProvider supplies AccountRepository and clientProvider
     * EnvironmentRegistry.
     */
    public final Provider<AccountsRetriever> storeProvider;
    public final Provider<AccountRepository> helperProvider;
    public final Provider<EnvironmentRegistry> clientProvider;

    public PushServiceFactory(EmptyModule module, Provider<AccountRequest> accountProvider, Provider<ClientTokenHolder> configProvider, Provider<AccountsRetriever> storeProvider, Provider<AccountRepository> helperProvider, Provider<EnvironmentRegistry> clientProvider) {
        this.accountProvider = accountProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Each provider is resolved before anything is constructed, so a throwing provider stops
        // get() before PushComponents exists.
        AccountRequest accountRequest = this.accountProvider.get();
        ClientTokenHolder clientTokenHolder = this.configProvider.get();
        AccountsRetriever accountsRetriever = this.storeProvider.get();
        AccountRepository accountRepository = this.helperProvider.get();
        EnvironmentRegistry environmentRegistry = this.clientProvider.get();
        accountRequest.getPushTokenProvider();
        // The arguments follow the same order in which the locals were fetched.
        PushComponents pushComponents = new PushComponents(accountRequest, clientTokenHolder, accountsRetriever, accountRepository, environmentRegistry);
        // A null result would raise NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(pushComponents, "Cannot return null from a non-@Nullable @Provides method");
        return pushComponents;
    }
}
