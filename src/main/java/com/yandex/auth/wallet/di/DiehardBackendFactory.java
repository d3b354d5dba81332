/*
 * Builds a WalletApi2 service by passing the Retrofit from the injected provider to
 * NetworkModule.provideDiehardApi. Which host the service calls depends entirely on the Retrofit
 * the provider returns, since this class adds no URL of its own; each get() creates a new proxy.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.network.WalletApi2;

import inject.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiehardBackendFactory implements Factory<WalletApi2> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public DiehardBackendFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  private WalletApi2 resolveDiehardBackend() {
    WalletApi2 provided = NetworkModule.provideDiehardApi(retrofitProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static path for a caller holding a Retrofit; no null check, unlike get().
   */
  public static WalletApi2 provideDiehardBackend(Retrofit retrofit) {
    return NetworkModule.provideDiehardApi(retrofit);
  }

  public static Factory<WalletApi2> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiehardBackendFactory(module, retrofitProvider);
  }

  @Override
  public WalletApi2 get() {
    WalletApi2 provided = NetworkModule.provideDiehardApi(retrofitProvider.get());
    // Throws NullPointerException with this message if the module returns null, so callers of
    // get() never see a null service.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
