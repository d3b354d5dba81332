package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Builds a new ApiRequester on each get(). Its base URL comes from entry 1 of the injected map,
 * not from a literal.
 */
public final class ProductionBackendFactory implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public final l1.a.a<ResponseParser> configProvider;

  public final l1.a.a<TrackingWrapper> cryptoProvider;

  public final l1.a.a<Map<Integer, String>> urlMapProvider;

  public final l1.a.a<DeviceIdHolder> settingsProvider;

  public ProductionBackendFactory(
      ProvidersModule2 module,
      l1.a.a<OkHttpClient> clientProvider,
      l1.a.a<ResponseParser> configProvider,
      l1.a.a<TrackingWrapper> cryptoProvider,
      l1.a.a<Map<Integer, String>> urlMapProvider,
      l1.a.a<DeviceIdHolder> settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.cryptoProvider = cryptoProvider;
    this.urlMapProvider = urlMapProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    OkHttpClient client = clientProvider.get();
    ResponseParser parser = configProvider.get();
    TrackingWrapper tracking = cryptoProvider.get();
    Map<Integer, String> urlMap = urlMapProvider.get();
    DeviceIdHolder deviceIdHolder = settingsProvider.get();
    // If the map has no key 1, urlMap.get returns null and ApiRequester gets an ApiUrl built from
    // null. The credential pair here must match ProductionUrlsFactory and RcBackendFactory, which
    // use the same strings.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl(urlMap.get(1)),
        new ClientCredentials("ixncX6TCtr2PU7vnhqMJ/GdXyg90qU/9MesHiCfT+eKKgrHJuKA4AwQmi0CZgm/Y",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"),
        parser, tracking, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
