/*
 * Turns the Gson from the injected provider into a Retrofit GsonConverterFactory through
 * NetworkModule.provideConverterFactory. The Retrofit and service factories in this package take a
 * provider of this type and call it once for each Retrofit they build, and each call here makes a
 * new converter factory.
 */
package com.yandex.auth.wallet.di;

import com.google.gson.Gson;

import inject.internal.Factory;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryFactory implements Factory<GsonConverterFactory> {
  public final NetworkModule module;

  public final Provider<Gson> gsonProvider;

  public ConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<GsonConverterFactory> create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module,gsonProvider);
  }

  private GsonConverterFactory resolveConverterFactory() {
    GsonConverterFactory provided = NetworkModule.provideConverterFactory(gsonProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for a caller holding a Gson; a null gson still throws inside the module method.
   */
  public static GsonConverterFactory provideConverterFactory(Gson gson) {
    return NetworkModule.provideConverterFactory(gson);
  }

  @Override
  public GsonConverterFactory get() {
    // provideConverterFactory throws NullPointerException with "gson == null" when the provider
    // yields null, so this check only ever sees the factory result.
    GsonConverterFactory provided = NetworkModule.provideConverterFactory(gsonProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
