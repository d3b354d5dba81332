/*
 * Provides TokenHelper instances, building each from the account token cache, the environment
 * registry and the event reporter. It implements the typed Factory<TokenHelper> from
 * inject.internal, so get() returns TokenHelper directly, while the null check still comes from
 * dagger.internal.Preconditions.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.token.TokenHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountsCache;
import inject.internal.Factory;
import javax.inject.Provider;

public final class TokenHelperFactory implements Factory<TokenHelper> {
    public final Provider<AccountsCache> cacheProvider;
    /**
     * passportMapsProvider supplies the EnvironmentRegistry and preferencesProvider the
     * EventReporter; neither name follows its type.
     */
    public final Provider<EnvironmentRegistry> passportMapsProvider;
    public final Provider<EventReporter> preferencesProvider;

    public TokenHelperFactory(EmptyModule emptyModule, Provider<AccountsCache> cacheProvider, Provider<EnvironmentRegistry> passportMapsProvider, Provider<EventReporter> preferencesProvider) {
        this.cacheProvider = cacheProvider;
        this.passportMapsProvider = passportMapsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final TokenHelper get() {
        AccountsCache accountsCache = this.cacheProvider.get();
        EnvironmentRegistry environmentRegistry = this.passportMapsProvider.get();
        EventReporter eventReporter = this.preferencesProvider.get();
        // The TokenHelper constructor keeps none of its three arguments, so the objects fetched
        // above are not held by the result.
        TokenHelper tokenHelper = new TokenHelper(accountsCache, environmentRegistry, eventReporter);
        dagger.internal.Preconditions.checkNotNull(tokenHelper, "Cannot return null from a non-@Nullable @Provides method");
        return tokenHelper;
    }
}
