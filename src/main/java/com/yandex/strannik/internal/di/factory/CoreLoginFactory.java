/*
 * Supplies AccountsStash objects to the injection graph from an AccountRepository, an
 * EnvironmentRegistry, a TokenDatabase and an EventReporter. The factory keeps nothing but its
 * providers, so repeated get() calls construct separate stashes.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsStash;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AccountsStash. Each get() call queries the four providers once, in the order they
 * are passed.
 */
public final class CoreLoginFactory implements Factory {
    /**
     * helperProvider and clientProvider pair with AccountRepository and EnvironmentRegistry, as in
     * CoreHelperFactory.
     */
    public final Provider<AccountRepository> helperProvider;
    public final Provider<EnvironmentRegistry> clientProvider;
    /**
     * storageProvider supplies TokenDatabase and tokenProvider supplies EventReporter, the same
     * pairing AccountProviderFactory uses for these names.
     */
    public final Provider<TokenDatabase> storageProvider;
    public final Provider<EventReporter> tokenProvider;

    public CoreLoginFactory(EmptyModule module, Provider<AccountRepository> helperProvider, Provider<EnvironmentRegistry> clientProvider, Provider<TokenDatabase> storageProvider, Provider<EventReporter> tokenProvider) {
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        AccountsStash accountsStash = new AccountsStash(this.helperProvider.get(), this.clientProvider.get(), this.storageProvider.get(), this.tokenProvider.get());
        // A null here would surface as NullPointerException carrying this message, not as a null
        // handed to the caller.
        dagger.internal.Preconditions.checkNotNull(accountsStash, "Cannot return null from a non-@Nullable @Provides method");
        return accountsStash;
    }
}
