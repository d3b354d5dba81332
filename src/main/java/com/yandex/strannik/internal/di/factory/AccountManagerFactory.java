/*
 * Builds an AccountsRepository on each get() from the platform AccountManager for the supplied
 * Context, plus accounts storage, an event reporter and account preferences. Every provider is
 * resolved again per call, so the result holds whatever instances those providers return at that
 * moment.
 */
package com.yandex.strannik.internal.di.factory;

import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsStorage;
import com.yandex.strannik.internal.tokens.AccountPreferences;

public final class AccountManagerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;
  /**
   * accountsProvider supplies AccountsStorage, clientProvider the EventReporter and storeProvider
   * the AccountPreferences; the field names do not follow the types.
   */
  public final javax.inject.Provider<AccountsStorage> accountsProvider;
  public final javax.inject.Provider<EventReporter> clientProvider;
  public final javax.inject.Provider<AccountPreferences> storeProvider;

  public AccountManagerFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<AccountsStorage> accountsProvider, final javax.inject.Provider<EventReporter> clientProvider, final javax.inject.Provider<AccountPreferences> storeProvider) {
    this.contextProvider = contextProvider;
    this.accountsProvider = accountsProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();
    final AccountsStorage saver = this.accountsProvider.get();
    final EventReporter clientLogger = this.clientProvider.get();
    final AccountPreferences preferences = this.storeProvider.get();

    // AccountManager.get(context) returns the platform account manager for that context, and the
    // same context is also passed on its own as the third argument. The order manager, storage,
    // context, reporter, preferences must match the AccountsRepository constructor.
    final AccountsRepository accountsRepository = new AccountsRepository(AccountManager.get(context), saver, context, clientLogger, preferences);
    dagger.internal.Preconditions.checkNotNull(accountsRepository, "Cannot return null from a non-@Nullable @Provides method");
    return accountsRepository;
  }
}
