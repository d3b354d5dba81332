package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;

import okhttp3.OkHttpClient;

/**
 * Same as ProductionBackendFactory, except the base URL is a fixed literal instead of a map
 * lookup. So this environment ignores any injected URL map.
 */
public final class RcBackendFactory implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public final l1.a.a<ResponseParser> configProvider;

  public final l1.a.a<TrackingWrapper> cryptoProvider;

  public final l1.a.a<DeviceIdHolder> settingsProvider;

  public RcBackendFactory(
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
    // Uses the same credential pair as ProductionBackendFactory and ProductionUrlsFactory.
    // RcUrlsFactory also uses it, so changing it here alone makes them disagree.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl("https://api-rc.service.example"),
        new ClientCredentials("ixncX6TCtr2PU7vnhqMJ/GdXyg90qU/9MesHiCfT+eKKgrHJuKA4AwQmi0CZgm/Y",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"),
        parser, tracking, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
