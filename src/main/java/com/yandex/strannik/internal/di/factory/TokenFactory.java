/*
 * Produces MailishLoginHelper instances for the injection graph from five dependencies. The
 * constructor keeps a provider for each. get() reads them in the order of the MailishLoginHelper
 * constructor's arguments: EnvironmentRegistry, TokenStore, AccountRequest, Context,
 * AccountsCache. Each call builds a new helper, and any sharing of the five inputs comes only from
 * how their providers are scoped.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.core.accounts.TokenStore;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountsCache;
import inject.internal.Factory;
import javax.inject.Provider;

public final class TokenFactory implements Factory<MailishLoginHelper> {
    /**
     * Supplies the EnvironmentRegistry, the first helper argument. PassportMapsFactory is a
     * Factory for this same type.
     */
    public final Provider<EnvironmentRegistry> passportMapsProvider;
    public final Provider<TokenStore> tokenStoreProvider;
    public final Provider<AccountRequest> accountsProvider;
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AccountsCache, which ClientTokenHolderFactory also injects.
     */
    public final Provider<AccountsCache> cacheProvider;

    public TokenFactory(EmptyModule emptyModule, Provider<EnvironmentRegistry> passportMapsProvider, Provider<TokenStore> tokenStoreProvider, Provider<AccountRequest> accountsProvider, Provider<Context> contextProvider, Provider<AccountsCache> cacheProvider) {
        this.passportMapsProvider = passportMapsProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.accountsProvider = accountsProvider;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final MailishLoginHelper get() {
        // All five values are resolved before construction. If any provider throws, the later ones
        // are skipped and no helper is built.
        EnvironmentRegistry environmentRegistry = this.passportMapsProvider.get();
        TokenStore tokenStore = this.tokenStoreProvider.get();
        AccountRequest accountRequest = this.accountsProvider.get();
        Context context = this.contextProvider.get();
        AccountsCache accountsCache = this.cacheProvider.get();
        MailishLoginHelper mailishLoginHelper = new MailishLoginHelper(environmentRegistry, tokenStore, accountRequest, context, accountsCache);
        dagger.internal.Preconditions.checkNotNull(mailishLoginHelper, "Cannot return null from a non-@Nullable @Provides method");
        return mailishLoginHelper;
    }
}
