package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountStore;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.helper.SsoBootstrapDependencies;

/**
 * Produces an AccountsRetriever built from the account store and SSO bootstrap dependencies, a new
 * one per get() call.
 */
public final class ReporterFactory implements i1.c.c {
  public final l1.a.a<AccountStore> accountProvider;
  public final l1.a.a<SsoBootstrapDependencies> accountProvider2;

  public ReporterFactory(final EmptyModule emptymodule, final l1.a.a<AccountStore> provider, final l1.a.a<SsoBootstrapDependencies> provider2) {
    this.accountProvider = provider;
    this.accountProvider2 = provider2;
  }

  @Override
  public final Object get() {
    final AccountStore store = this.accountProvider.get();
    final SsoBootstrapDependencies accounts = this.accountProvider2.get();

    final AccountsRetriever accountsRetriever = new AccountsRetriever(store, accounts);
    inject.internal.Preconditions.checkNotNull(accountsRetriever, "Cannot return null from a non-@Nullable @Provides method");
    return accountsRetriever;
  }
}
