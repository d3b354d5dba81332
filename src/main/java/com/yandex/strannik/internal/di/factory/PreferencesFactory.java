/*
 * Supplies AccountsCache objects built from the Context. Unlike the other factories here, its
 * constructor takes a ProvidersModule rather than an EmptyModule.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.tokens.AccountsCache;
import inject.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
    public final Provider<Context> contextProvider;

    /**
     * The module argument is not stored; get() relies on the Context provider alone.
     */
    public PreferencesFactory(ProvidersModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        AccountsCache accountsCache = new AccountsCache(this.contextProvider.get());
        dagger.internal.Preconditions.checkNotNull(accountsCache, "Cannot return null from a non-@Nullable @Provides method");
        return accountsCache;
    }
}
