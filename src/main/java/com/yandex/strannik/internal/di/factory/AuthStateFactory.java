/*
 * Builds a DeviceDataSender from the accounts repository, event reporter and device id holder on
 * each get(). AccountHelperFactory in this package is one factory that yields the DeviceIdHolder
 * type that provider3 supplies.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.device.DeviceDataSender;

public final class AuthStateFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountsRepository> accountsProvider;
  public final javax.inject.Provider<EventReporter> clientProvider;
  /**
   * provider3 supplies the DeviceIdHolder.
   */
  public final javax.inject.Provider<DeviceIdHolder> provider3;

  public AuthStateFactory(final EmptyModule emptymodule, final javax.inject.Provider<AccountsRepository> accountsProvider, final javax.inject.Provider<EventReporter> clientProvider, final javax.inject.Provider<DeviceIdHolder> provider3) {
    this.accountsProvider = accountsProvider;
    this.clientProvider = clientProvider;
    this.provider3 = provider3;
  }

  @Override
  public final Object get() {

    final AccountsRepository accounts = this.accountsProvider.get();
    final EventReporter clientLogger = this.clientProvider.get();
    final DeviceIdHolder deviceIdHolder = this.provider3.get();

    // The order accounts, reporter, device id holder must match the DeviceDataSender constructor;
    // all three are new lookups on every call.
    final DeviceDataSender deviceDataSender = new DeviceDataSender(accounts, clientLogger, deviceIdHolder);
    dagger.internal.Preconditions.checkNotNull(deviceDataSender, "Cannot return null from a non-@Nullable @Provides method");
    return deviceDataSender;
  }
}
