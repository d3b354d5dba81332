/*
 * Supplies AccountTokenDropper objects, the type ProviderFactory takes as coreSessionProvider.
 * Each get() call reads an AccountsCache, a TokenDatabase and an EventReporter from the providers
 * and constructs a new dropper from them.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.token.AccountTokenDropper;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import inject.internal.Factory;
import javax.inject.Provider;

public final class CoreSessionFactory implements Factory {
    /**
     * configProvider supplies AccountsCache, storageProvider TokenDatabase and tokenProvider
     * EventReporter.
     */
    public final Provider<AccountsCache> configProvider;
    public final Provider<TokenDatabase> storageProvider;
    public final Provider<EventReporter> tokenProvider;

    public CoreSessionFactory(EmptyModule module, Provider<AccountsCache> configProvider, Provider<TokenDatabase> storageProvider, Provider<EventReporter> tokenProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        // The three providers are invoked in this order on each get(); the factory itself caches
        // nothing.
        AccountTokenDropper accountTokenDropper = new AccountTokenDropper(this.configProvider.get(), this.storageProvider.get(), this.tokenProvider.get());
        dagger.internal.Preconditions.checkNotNull(accountTokenDropper, "Cannot return null from a non-@Nullable @Provides method");
        return accountTokenDropper;
    }
}
