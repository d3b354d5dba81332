/*
 * Builds a new SsoManager on each get() call from an AccountRequest and the ExperimentsFlags. They
 * are requested in that order from the two stored providers and handed to the SsoManager
 * constructor in the same order.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.sso.SsoManager;
import inject.internal.Factory;
import javax.inject.Provider;

public final class SsoManagerFactory implements Factory<SsoManager> {
    /**
     * Supplies the AccountRequest, the first SsoManager argument.
     */
    public final Provider<AccountRequest> accountsProvider;
    public final Provider<ExperimentsFlags> experimentsProvider;

    public SsoManagerFactory(EmptyModule emptyModule, Provider<AccountRequest> accountsProvider, Provider<ExperimentsFlags> experimentsProvider) {
        this.accountsProvider = accountsProvider;
        this.experimentsProvider = experimentsProvider;
    }

    @Override
    public final SsoManager get() {
        AccountRequest accountRequest = this.accountsProvider.get();
        // The flags are fetched on every call, so each new manager sees what the provider returns
        // at that moment.
        ExperimentsFlags experimentsFlags = this.experimentsProvider.get();
        SsoManager ssoManager = new SsoManager(accountRequest, experimentsFlags);
        dagger.internal.Preconditions.checkNotNull(ssoManager, "Cannot return null from a non-@Nullable @Provides method");
        return ssoManager;
    }
}
