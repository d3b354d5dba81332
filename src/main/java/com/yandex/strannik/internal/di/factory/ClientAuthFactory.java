/*
 * Builds an AccountsHelper, giving it the calling app's package name and six account
 * collaborators: the repository, operator, tracker, stash, linkage refresher and retriever. Each
 * get() resolves all seven providers and returns a new helper, so the helper sees whatever
 * instances those providers hand out at that moment.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.accounts.AccountsStash;
import com.yandex.strannik.internal.core.accounts.AccountsTracker;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.core.accounts.AccountOperator;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;

public final class ClientAuthFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;
  /**
   * Field names reflect neither type nor role: factoryProvider yields AccountsRepository,
   * loaderProvider AccountOperator, requestorProvider AccountsStash, storeProvider
   * LinkageRefresher and store1Provider AccountsRetriever.
   */
  public final javax.inject.Provider<AccountsRepository> factoryProvider;
  public final javax.inject.Provider<AccountOperator> loaderProvider;
  public final javax.inject.Provider<AccountsTracker> provider3;
  public final javax.inject.Provider<AccountsStash> requestorProvider;
  public final javax.inject.Provider<LinkageRefresher> storeProvider;
  public final javax.inject.Provider<AccountsRetriever> store1Provider;

  /**
   * Field names do not follow the argument order: provider3 holds the fourth argument. Each
   * provider is passed to AccountsHelper in the same position it arrives here.
   */
  public ClientAuthFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<AccountsRepository> factoryProvider, final javax.inject.Provider<AccountOperator> loaderProvider, final javax.inject.Provider<AccountsTracker> provider3, final javax.inject.Provider<AccountsStash> requestorProvider, final javax.inject.Provider<LinkageRefresher> storeProvider, final javax.inject.Provider<AccountsRetriever> store1Provider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.loaderProvider = loaderProvider;
    this.provider3 = provider3;
    this.requestorProvider = requestorProvider;
    this.storeProvider = storeProvider;
    this.store1Provider = store1Provider;
  }

  @Override
  public final Object get() {
    // The Context is read only for its package name below and is not passed on.
    final Context context = this.contextProvider.get();
    final AccountsRepository factory = this.factoryProvider.get();
    final AccountOperator loader = this.loaderProvider.get();
    final AccountsTracker accountsTracker = this.provider3.get();
    final AccountsStash requestor = this.requestorProvider.get();
    // store holds the LinkageRefresher, which goes sixth in the AccountsHelper call.
    final LinkageRefresher store = this.storeProvider.get();
    final AccountsRetriever accountsRetriever = this.store1Provider.get();

    // AccountsHelper receives the context's package name, not the context itself; the remaining
    // arguments keep the constructor's order.
    final AccountsHelper clientAuth = new AccountsHelper(context.getPackageName(), factory, loader, accountsTracker, requestor, store, accountsRetriever);
    // The check guards the Factory contract that get never returns null; a constructor result
    // cannot be null, so it never fires here.
    dagger.internal.Preconditions.checkNotNull(clientAuth, "Cannot return null from a non-@Nullable @Provides method");
    return clientAuth;
  }
}
