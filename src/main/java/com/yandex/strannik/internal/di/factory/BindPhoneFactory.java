package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;

/**
 * Builds a BindPhoneInteractor from the environment registry, accounts retriever and account
 * repository.
 */
public final class BindPhoneFactory implements i1.c.c {
  public final l1.a.a<EnvironmentRegistry> clientProvider;
  public final l1.a.a<AccountsRetriever> reporterProvider;
  public final l1.a.a<AccountRepository> announcerProvider;

  public BindPhoneFactory(final EmptyModule emptymodule, final l1.a.a<EnvironmentRegistry> provider, final l1.a.a<AccountsRetriever> provider2, final l1.a.a<AccountRepository> provider3) {
    this.clientProvider = provider;
    this.reporterProvider = provider2;
    this.announcerProvider = provider3;
  }

  @Override
  public final Object get() {

    final EnvironmentRegistry client = this.clientProvider.get();
    // announcerProvider supplies the AccountRepository; the argument order below matches the
    // interactor's constructor.
    final AccountsRetriever ar = this.reporterProvider.get();
    final AccountRepository ah = this.announcerProvider.get();

    final BindPhoneInteractor bindPhoneInteractor = new BindPhoneInteractor(client, ar, ah);
    inject.internal.Preconditions.checkNotNull(bindPhoneInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return bindPhoneInteractor;
  }
}
