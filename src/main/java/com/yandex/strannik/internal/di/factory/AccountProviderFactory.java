/*
 * Supplies an AccountDependencies object to the injection graph. get() takes one value from each
 * of the six injected providers and passes them straight into the AccountDependencies constructor.
 * The factory stores only those providers and keeps no reference to what it builds, so each get()
 * call constructs a separate object. Whether the six inputs are shared between calls depends on
 * how each Provider is bound.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.analytics.AccountDependencies;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AccountProviderFactory implements Factory {
    public final Provider<Context> contextProvider;
    /**
     * Supplies AccountPreferences, not an environment. Likewise configProvider supplies
     * AccountsCache, tokenProvider EventReporter and storageProvider TokenDatabase, so wire by
     * type parameter.
     */
    public final Provider<AccountPreferences> environmentProvider;
    public final Provider<AccountsCache> configProvider;
    public final Provider<EventReporter> tokenProvider;
    public final Provider<AccountRequest> accountProvider;
    public final Provider<TokenDatabase> storageProvider;

    /**
     * The module argument is neither stored nor read; only the six providers affect get().
     */
    public AccountProviderFactory(EmptyModule module, Provider<Context> contextProvider, Provider<AccountPreferences> environmentProvider, Provider<AccountsCache> configProvider, Provider<EventReporter> tokenProvider, Provider<AccountRequest> accountProvider, Provider<TokenDatabase> storageProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.accountProvider = accountProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are queried in field order. If
        // one throws, the ones before it have already run and nothing is returned.
        AccountDependencies accountDependencies = new AccountDependencies(this.contextProvider.get(), this.environmentProvider.get(), this.configProvider.get(), this.tokenProvider.get(), this.accountProvider.get(), this.storageProvider.get());
        // Throws NullPointerException with this message if given null, which holds the
        // non-@Nullable provision contract.
        dagger.internal.Preconditions.checkNotNull(accountDependencies, "Cannot return null from a non-@Nullable @Provides method");
        return accountDependencies;
    }
}
