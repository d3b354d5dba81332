/*
 * Creates an AccountsRetriever from an AccountsLoader and SSO bootstrap dependencies on each
 * get(). AuthManagerFactory, BindPhoneFactory and ClientAuthFactory each take a provider of this
 * type.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountsLoader;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.helper.SsoBootstrapDependencies;

public final class ReporterFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountsLoader> accountProvider;
  public final javax.inject.Provider<SsoBootstrapDependencies> accountProvider2;

  public ReporterFactory(final EmptyModule emptymodule, final javax.inject.Provider<AccountsLoader> accountProvider, final javax.inject.Provider<SsoBootstrapDependencies> accountProvider2) {
    this.accountProvider = accountProvider;
    this.accountProvider2 = accountProvider2;
  }

  @Override
  public final Object get() {
    final AccountsLoader store = this.accountProvider.get();
    final SsoBootstrapDependencies accounts = this.accountProvider2.get();

    // The loader comes first and the SSO dependencies second, matching the constructor; the locals
    // store and accounts are named unlike their types.
    final AccountsRetriever accountsRetriever = new AccountsRetriever(store, accounts);
    dagger.internal.Preconditions.checkNotNull(accountsRetriever, "Cannot return null from a non-@Nullable @Provides method");
    return accountsRetriever;
  }
}
