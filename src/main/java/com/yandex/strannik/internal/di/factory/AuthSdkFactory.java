/*
 * Produces a new AuthSdkClient on every get() call, built only from the AccountsRetriever that the
 * single stored provider returns at that moment.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.authsdk.AuthSdkClient;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AuthSdkFactory implements Factory<AuthSdkClient> {
    public final Provider<AccountsRetriever> environmentProvider;

    public AuthSdkFactory(EmptyModule emptyModule, Provider<AccountsRetriever> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public final AuthSdkClient get() {
        // The retriever is looked up on each call, so a provider that returns different retrievers
        // over time gives clients different retrievers.
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        AuthSdkClient authSdkClient = new AuthSdkClient(accountsRetriever);
        dagger.internal.Preconditions.checkNotNull(authSdkClient, "Cannot return null from a non-@Nullable @Provides method");
        return authSdkClient;
    }
}
