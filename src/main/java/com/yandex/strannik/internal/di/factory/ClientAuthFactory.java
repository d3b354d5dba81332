package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.accounts.AccountLoader;
import com.yandex.strannik.internal.core.accounts.AccountStatus;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.ClientAuth;
import com.yandex.strannik.internal.core.accounts.Session;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;

public final class ClientAuthFactory implements i1.c.c {
  public final l1.a.a<Context> contextProvider;
  public final l1.a.a<AccountsRepository> factoryProvider;
  public final l1.a.a<Session> loaderProvider;
  public final l1.a.a<AccountStatus> provider3;
  public final l1.a.a<AccountLoader> requestorProvider;
  public final l1.a.a<LinkageRefresher> storeProvider;
  public final l1.a.a<AccountsRetriever> store1Provider;

  /**
   * Field names do not follow the argument order: provider3 holds the fourth argument. Each
   * provider is passed to ClientAuth in the same position it arrives here.
   */
  public ClientAuthFactory(final EmptyModule emptymodule, final l1.a.a<Context> provider, final l1.a.a<AccountsRepository> provider2, final l1.a.a<Session> provider3, final l1.a.a<AccountStatus> provider4, final l1.a.a<AccountLoader> provider5, final l1.a.a<LinkageRefresher> provider6, final l1.a.a<AccountsRetriever> provider7) {
    this.contextProvider = provider;
    this.factoryProvider = provider2;
    this.loaderProvider = provider3;
    this.provider3 = provider4;
    this.requestorProvider = provider5;
    this.storeProvider = provider6;
    this.store1Provider = provider7;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();
    final AccountsRepository factory = this.factoryProvider.get();
    final Session loader = this.loaderProvider.get();
    final AccountStatus provider3 = this.provider3.get();
    final AccountLoader requestor = this.requestorProvider.get();
    final LinkageRefresher store = this.storeProvider.get();
    final AccountsRetriever store2 = this.store1Provider.get();

    // ClientAuth receives the context's package name, not the context itself; the remaining
    // arguments keep the constructor's order.
    final ClientAuth clientAuth = new ClientAuth(context.getPackageName(), factory, loader, provider3, requestor, store, store2);
    inject.internal.Preconditions.checkNotNull(clientAuth, "Cannot return null from a non-@Nullable @Provides method");
    return clientAuth;
  }
}
