/*
 * Supplies an AccountsTracker built from an AccountRepository and an EnvironmentRegistry. Each
 * get() call fetches both from their providers and constructs a new tracker, keeping no state
 * between calls.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsTracker;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import inject.internal.Factory;
import javax.inject.Provider;

public final class CoreHelperFactory implements Factory {
    /**
     * Supplies AccountRepository; clientProvider supplies EnvironmentRegistry, so the names do not
     * follow the types.
     */
    public final Provider<AccountRepository> helperProvider;
    public final Provider<EnvironmentRegistry> clientProvider;

    public CoreHelperFactory(EmptyModule module, Provider<AccountRepository> helperProvider, Provider<EnvironmentRegistry> clientProvider) {
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        AccountsTracker accountsTracker = new AccountsTracker(this.helperProvider.get(), this.clientProvider.get());
        dagger.internal.Preconditions.checkNotNull(accountsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return accountsTracker;
    }
}
