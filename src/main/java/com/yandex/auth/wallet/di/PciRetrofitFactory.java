/*
 * Builds the Retrofit for the PCI host: a converter factory and a client come from two providers,
 * and NetworkModule.createRetrofit uses PCI_URL as the base after serverUrl. Each get() makes a
 * new Retrofit, so its base URL reflects the system property at the moment of the call.
 */
package com.yandex.auth.wallet.di;

import inject.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PciRetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<GsonConverterFactory> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  public PciRetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Only checked with assertions enabled; otherwise a null provider fails later inside get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new PciRetrofitFactory(module,gsonProvider,clientProvider);
  }

  private Retrofit resolvePciRetrofit() {
    Retrofit provided = NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.PCI_URL);
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant taking both dependencies directly; it returns the result without a null check.
   */
  public static Retrofit providePciRetrofit(GsonConverterFactory converterFactory, OkHttpClient client) {
      return NetworkModule.createRetrofit(converterFactory, client, NetworkModule.PCI_URL);
  }

  @Override
  public Retrofit get() {
    Retrofit provided = NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.PCI_URL);
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
