package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;

/**
 * Builds an AccountRepository wrapping the accounts repository and the accounts announcer; each
 * get() creates a new one.
 */
public final class AnnouncingHelperFactory implements i1.c.c {
  public final l1.a.a<AccountsRepository> accountsProvider;
  public final l1.a.a<AccountsAnnouncer> storeProvider;

  public AnnouncingHelperFactory(final EmptyModule emptymodule, final l1.a.a<AccountsRepository> provider, final l1.a.a<AccountsAnnouncer> provider2) {
    this.accountsProvider = provider;
    this.storeProvider = provider2;
  }

  @Override
  public final Object get() {
    final AccountsRepository accounts = this.accountsProvider.get();
    final AccountsAnnouncer store = this.storeProvider.get();

    final AccountRepository accountRepository = new AccountRepository(accounts, store);
    inject.internal.Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
    return accountRepository;
  }
}
