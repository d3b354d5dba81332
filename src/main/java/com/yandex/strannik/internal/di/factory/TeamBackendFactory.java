package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;

import okhttp3.OkHttpClient;

/**
 * Builds a new ApiRequester on each get() against the fixed team base URL. It takes no URL map,
 * unlike ProductionBackendFactory and TestBackendFactory.
 */
public final class TeamBackendFactory implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public final l1.a.a<ResponseParser> configProvider;

  public final l1.a.a<TrackingWrapper> cryptoProvider;

  public final l1.a.a<DeviceIdHolder> settingsProvider;

  public TeamBackendFactory(
      ProvidersModule2 module,
      l1.a.a<OkHttpClient> clientProvider,
      l1.a.a<ResponseParser> configProvider,
      l1.a.a<TrackingWrapper> cryptoProvider,
      l1.a.a<DeviceIdHolder> settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.cryptoProvider = cryptoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    OkHttpClient client = clientProvider.get();
    ResponseParser parser = configProvider.get();
    TrackingWrapper tracking = cryptoProvider.get();
    DeviceIdHolder deviceIdHolder = settingsProvider.get();
    // This credential pair is shared with TeamUrlsFactory, and both must change together. It
    // differs from the team-test pair in TeamTestBackendFactory.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl("https://api-team.service.example"),
        new ClientCredentials("0Bq4MqMAkr1mO9M3zsFFpQHRydAINsTEVQglcJYITL+hkVjKzTi3hiUhweb8TZw1",
            "jUy+StjEtZ7aCsfuhymO+zwotxbOaHjQps9n68SHQf/9qsHcz/t0nEVCGsXb5FCX"),
        parser, tracking, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
