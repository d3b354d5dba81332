package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.auth.AuthManager;
import com.yandex.strannik.internal.core.token.TokenProvider;

/**
 * Creates an AuthManager from the context, accounts retriever and token provider; reporterProvider
 * supplies the AccountsRetriever.
 */
public final class AuthManagerFactory implements i1.c.c {
  public final l1.a.a<Context> contextProvider;
  public final l1.a.a<AccountsRetriever> reporterProvider;
  public final l1.a.a<TokenProvider> tokenProvider;

  public AuthManagerFactory(final EmptyModule emptymodule, final l1.a.a<Context> provider, final l1.a.a<AccountsRetriever> provider2, final l1.a.a<TokenProvider> provider3) {
    this.contextProvider = provider;
    this.reporterProvider = provider2;
    this.tokenProvider = provider3;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();
    final AccountsRetriever reporter = this.reporterProvider.get();
    final TokenProvider tokenProvider = this.tokenProvider.get();

    final AuthManager authManager = new AuthManager(context, reporter, tokenProvider);
    inject.internal.Preconditions.checkNotNull(authManager, "Cannot return null from a non-@Nullable @Provides method");
    return authManager;
  }
}
