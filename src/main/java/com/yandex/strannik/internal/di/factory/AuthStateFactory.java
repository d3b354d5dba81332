package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.device.DeviceDataSender;

/**
 * Produces a DeviceDataSender from the accounts repository, event reporter and device id holder,
 * with a fresh instance per get() call.
 */
public final class AuthStateFactory implements i1.c.c {
  public final l1.a.a<AccountsRepository> accountsProvider;
  public final l1.a.a<EventReporter> clientProvider;
  public final l1.a.a<DeviceIdHolder> provider3;

  public AuthStateFactory(final EmptyModule emptymodule, final l1.a.a<AccountsRepository> provider, final l1.a.a<EventReporter> provider2, final l1.a.a<DeviceIdHolder> provider3) {
    this.accountsProvider = provider;
    this.clientProvider = provider2;
    this.provider3 = provider3;
  }

  @Override
  public final Object get() {

    final AccountsRepository accounts = this.accountsProvider.get();
    final EventReporter clientLogger = this.clientProvider.get();
    final DeviceIdHolder deviceIdHolder = this.provider3.get();

    final DeviceDataSender deviceDataSender = new DeviceDataSender(accounts, clientLogger, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(deviceDataSender, "Cannot return null from a non-@Nullable @Provides method");
    return deviceDataSender;
  }
}
