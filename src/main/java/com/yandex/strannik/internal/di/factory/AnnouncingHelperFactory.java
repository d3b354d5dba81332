/*
 * Produces an AccountRepository by pairing the AccountsRepository with the AccountsAnnouncer.
 * Despite the class name, the result is of the type that TokenProvider notifies on network errors
 * and that BindPhoneFactory takes.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;

public final class AnnouncingHelperFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountsRepository> accountsProvider;
  /**
   * storeProvider supplies the announcer, not a store.
   */
  public final javax.inject.Provider<AccountsAnnouncer> storeProvider;

  public AnnouncingHelperFactory(final EmptyModule emptymodule, final javax.inject.Provider<AccountsRepository> accountsProvider, final javax.inject.Provider<AccountsAnnouncer> storeProvider) {
    this.accountsProvider = accountsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    final AccountsRepository accounts = this.accountsProvider.get();
    final AccountsAnnouncer store = this.storeProvider.get();

    // Accounts come first and the announcer second, matching the AccountRepository constructor.
    final AccountRepository accountRepository = new AccountRepository(accounts, store);
    dagger.internal.Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
    return accountRepository;
  }
}
