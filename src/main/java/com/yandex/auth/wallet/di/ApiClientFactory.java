/*
 * Wraps the OkHttpClient from the injected provider in a new ImageLoader through
 * NetworkModule.provideWalletApiClient. Every get() constructs a separate ImageLoader around
 * whatever client the provider returns at that moment, so two calls can hold two different
 * clients.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.network.ImageLoader;

import inject.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory<ImageLoader> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public ApiClientFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; without them a null provider surfaces as a
    // NullPointerException on the first get().
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  private ImageLoader resolveApiClient() {
    ImageLoader provided = NetworkModule.provideWalletApiClient(clientProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for a caller that already has a client; it performs no null check.
   */
  public static ImageLoader provideApiClient(OkHttpClient client) {
    return NetworkModule.provideWalletApiClient(client);
  }

  public static Factory<ImageLoader> create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ApiClientFactory(module, clientProvider);
  }

  @Override
  public ImageLoader get() {
    ImageLoader provided = NetworkModule.provideWalletApiClient(clientProvider.get());
    // provideWalletApiClient returns a freshly constructed object, so this check passes unless
    // that module method changes.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
