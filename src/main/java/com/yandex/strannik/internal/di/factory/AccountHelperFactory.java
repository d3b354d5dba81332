/*
 * Factory that builds a new DeviceIdHolder from the current Context and AccountRequest on each
 * get(); the class name does not say which type it produces.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;

public final class AccountHelperFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<AccountRequest> provider2;

  public AccountHelperFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<AccountRequest> provider2) {
    this.contextProvider = contextProvider;
    this.provider2 = provider2;
  }

  @Override
  public final Object get() {

    final Context context = this.contextProvider.get();
    final AccountRequest accountRequest = this.provider2.get();

    final DeviceIdHolder deviceIdHolder = new DeviceIdHolder(context, accountRequest);
    // The check cannot fail right after a constructor call; it keeps the Factory contract that get
    // never returns null.
    dagger.internal.Preconditions.checkNotNull(deviceIdHolder, "Cannot return null from a non-@Nullable @Provides method");
    return deviceIdHolder;
  }
}
