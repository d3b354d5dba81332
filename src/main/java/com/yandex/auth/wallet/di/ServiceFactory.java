/*
 * Builds the BinApi service: NetworkModule.provideWalletService creates its own Retrofit over
 * AMBINS_URL, resolved by serverUrl, using the provided converter factory and client, and then
 * creates the BinApi proxy from it. Unlike the backend factories, it takes no Retrofit provider,
 * so each get() builds a new Retrofit as well as a new proxy.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.network.BinApi;

import inject.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory implements Factory<BinApi> {
  public final NetworkModule module;

  public final Provider<GsonConverterFactory> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  public ServiceFactory(NetworkModule module, Provider<GsonConverterFactory> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Checked only with assertions enabled; null providers otherwise fail when get() first runs.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  private BinApi resolveService() {
    BinApi p = NetworkModule.provideWalletService(gsonProvider.get(), clientProvider.get());
    dagger.internal.Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable @Provides method");
    return p;
  }

  /**
   * Static variant for callers holding both dependencies; it skips the null check.
   */
  public static BinApi provideService(GsonConverterFactory factory, OkHttpClient client) {
    return NetworkModule.provideWalletService(factory, client);
  }

  public static Factory<BinApi> create(NetworkModule module,
      Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new ServiceFactory(module,gsonProvider,clientProvider);
  }

  @Override
  public BinApi get() {
    BinApi p = NetworkModule.provideWalletService(gsonProvider.get(), clientProvider.get());
    dagger.internal.Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable @Provides method");
    return p;
  }
}
