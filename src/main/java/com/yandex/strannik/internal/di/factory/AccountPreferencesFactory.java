/*
 * Builds a new AccountPreferences around the Context from the stored provider on every get() call,
 * so callers needing one shared instance must rely on the graph's scoping.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AccountPreferencesFactory implements Factory<AccountPreferences> {
    public final Provider<Context> contextProvider;

    public AccountPreferencesFactory(ProvidersModule providersModule, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AccountPreferences get() {
        // The Context is fetched anew on each call rather than kept by the factory.
        Context context = this.contextProvider.get();
        AccountPreferences accountPreferences = new AccountPreferences(context);
        dagger.internal.Preconditions.checkNotNull(accountPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return accountPreferences;
    }
}
