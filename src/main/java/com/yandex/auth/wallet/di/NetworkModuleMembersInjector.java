/*
 * Runs the NetworkModule network setup when members are injected into a module instance: it builds
 * an OkHttpClient with the module's timeouts, then a Retrofit for DIEHARD_URL and another for
 * PCI_URL. Each Retrofit build calls get() on both providers, so one injection asks each provider
 * twice. The static helpers perform the single Retrofit builds separately, with providers passed
 * in by the caller.
 */
package com.yandex.auth.wallet.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModuleMembersInjector implements MembersInjector<NetworkModule> {
  public final Provider<GsonConverterFactory> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  public NetworkModuleMembersInjector(Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {  
    // Assertions run only with -ea; otherwise a null provider fails at the first get() during
    // injection.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<NetworkModule> create(Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {  
    return new NetworkModuleMembersInjector(gsonProvider, clientProvider);
  }

  public static void prepareHttpClient() {
    NetworkModule.provideHttpClient();
  }

  private void injectNetworkModule(NetworkModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    NetworkModule.provideHttpClient();
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.DIEHARD_URL);
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.PCI_URL);
  }

  /**
   * Performs only the diehard Retrofit build, with one get() on each given provider; base URL
   * resolution is the same serverUrl step used during injection.
   */
  public static void injectDiehardApi(Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.DIEHARD_URL);
  }

  public static void injectPciApi(Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> clientProvider) {
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.PCI_URL);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    // The null check comes before any provider is touched, so a null instance causes no provider
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    NetworkModule.provideHttpClient();
    // Both builds read wallet.server.url separately; if Retrofit rejects the resolved diehard URL
    // with IllegalArgumentException, the PCI build on the next line never runs.
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.DIEHARD_URL);
    NetworkModule.createRetrofit(gsonProvider.get(), clientProvider.get(), NetworkModule.PCI_URL);
  }
}
