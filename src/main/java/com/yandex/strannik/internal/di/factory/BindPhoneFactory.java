/*
 * Assembles a BindPhoneInteractor from the environment registry, the accounts retriever and the
 * account repository, creating a new interactor and fetching each dependency again on every get().
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;

public final class BindPhoneFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<EnvironmentRegistry> clientProvider;
  /**
   * reporterProvider yields an AccountsRetriever and announcerProvider an AccountRepository; the
   * field names do not match the types.
   */
  public final javax.inject.Provider<AccountsRetriever> reporterProvider;
  public final javax.inject.Provider<AccountRepository> announcerProvider;

  public BindPhoneFactory(final EmptyModule emptymodule, final javax.inject.Provider<EnvironmentRegistry> clientProvider, final javax.inject.Provider<AccountsRetriever> reporterProvider, final javax.inject.Provider<AccountRepository> announcerProvider) {
    this.clientProvider = clientProvider;
    this.reporterProvider = reporterProvider;
    this.announcerProvider = announcerProvider;
  }

  @Override
  public final Object get() {

    final EnvironmentRegistry client = this.clientProvider.get();
    final AccountsRetriever ar = this.reporterProvider.get();
    final AccountRepository ah = this.announcerProvider.get();

    // AccountsRetriever and AccountRepository are distinct types, so swapping them in this call
    // fails to compile rather than miswiring silently.
    final BindPhoneInteractor bindPhoneInteractor = new BindPhoneInteractor(client, ar, ah);
    dagger.internal.Preconditions.checkNotNull(bindPhoneInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return bindPhoneInteractor;
  }
}
