/*
 * Wires the token layer into the auth flow. Each get() creates a new AuthFlow that receives the
 * Context, an AccountsRetriever and the TokenProvider, whose getToken checks the cache, then the
 * database, then the network.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.auth.AuthFlow;
import com.yandex.strannik.internal.core.token.TokenProvider;

/**
 * Creates an AuthFlow from the context, accounts retriever and token provider; reporterProvider
 * supplies the AccountsRetriever.
 */
public final class AuthManagerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<AccountsRetriever> reporterProvider;
  public final javax.inject.Provider<TokenProvider> tokenProvider;

  public AuthManagerFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<AccountsRetriever> reporterProvider, final javax.inject.Provider<TokenProvider> tokenProvider) {
    this.contextProvider = contextProvider;
    this.reporterProvider = reporterProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();
    final AccountsRetriever reporter = this.reporterProvider.get();
    // this. is required here: the local declared on this line shadows the field tokenProvider from
    // the start of its own initializer, so only the explicit field reference reaches the provider.
    final TokenProvider tokenProvider = this.tokenProvider.get();

    // The order context, retriever, token provider must match the AuthFlow constructor.
    final AuthFlow authManager = new AuthFlow(context, reporter, tokenProvider);
    dagger.internal.Preconditions.checkNotNull(authManager, "Cannot return null from a non-@Nullable @Provides method");
    return authManager;
  }
}
