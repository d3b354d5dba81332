/*
 * Creates a new TokenDatabase around the Context from the stored provider each time get() runs, so
 * callers wanting one shared database depend on the graph scoping this factory's result.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import inject.internal.Factory;
import javax.inject.Provider;

public final class TokenDatabaseFactory implements Factory<TokenDatabase> {
    public final Provider<Context> contextProvider;

    public TokenDatabaseFactory(ProvidersModule providersModule, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final TokenDatabase get() {
        // The Context is requested on each call and never stored by the factory.
        Context context = this.contextProvider.get();
        TokenDatabase tokenDatabase = new TokenDatabase(context);
        dagger.internal.Preconditions.checkNotNull(tokenDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return tokenDatabase;
    }
}
