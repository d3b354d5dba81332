/*
 * Assembles the ApiRequester for the team backend from the injected client, parser, tracking
 * wrapper and device-id holder. It adds a fixed base URL and a credential pair of its own, which
 * TeamUrlsFactory also uses. Each get() call fetches all four dependencies and builds a new
 * requester.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;

import okhttp3.OkHttpClient;

public final class TeamBackendFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the ResponseParser; cryptoProvider supplies the TrackingWrapper and settingsProvider
   * the DeviceIdHolder, despite their names.
   */
  public final javax.inject.Provider<ResponseParser> configProvider;

  public final javax.inject.Provider<TrackingWrapper> cryptoProvider;

  public final javax.inject.Provider<DeviceIdHolder> settingsProvider;

  public TeamBackendFactory(
      ProvidersModule2 module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<ResponseParser> configProvider,
      javax.inject.Provider<TrackingWrapper> cryptoProvider,
      javax.inject.Provider<DeviceIdHolder> settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.cryptoProvider = cryptoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // If any provider throws, later providers are not called and no requester is built.
    OkHttpClient client = clientProvider.get();
    ResponseParser parser = configProvider.get();
    TrackingWrapper tracking = cryptoProvider.get();
    DeviceIdHolder deviceIdHolder = settingsProvider.get();
    // The base URL is a literal, not a map lookup, and this credential pair matches
    // TeamUrlsFactory's and no other factory's here.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl("https://api-team.service.example"),
        new ClientCredentials("0Bq4TcSQfi2iF7Q2fwSBcKVWvhJCWwWCPHzavJBIRW+btGnEjNb8eqFhetj3JYs6",
            "jUy+StjEtZ7aCsfuhymO+zwotxbOaHjQps9n68SHQf/9qsHcz/t0nEVCGsXb5FCX"),
        parser, tracking, deviceIdHolder);
    dagger.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
