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
 * Builds a new ApiRequester on each get(). Its base URL comes from entry 3 of the injected map,
 * while ProductionBackendFactory reads entry 1.
 */
public final class TestBackendFactory implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public final l1.a.a<ResponseParser> configProvider;

  public final l1.a.a<TrackingWrapper> cryptoProvider;

  public final l1.a.a<Map<Integer, String>> urlMapProvider;

  public final l1.a.a<DeviceIdHolder> settingsProvider;

  public TestBackendFactory(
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
    // If the map has no key 3, urlMap.get returns null and ApiUrl receives that null. The
    // credential pair must match TestUrlsFactory, which uses the same strings.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl(urlMap.get(3)),
        new ClientCredentials("30izE7XCho2aLov+h0kS+Zg4Rggzk9+GJC7gWJs1vppXboJaBKBQ/hDy6a0BvVOS",
            "3xG+HNSdvpjXXMe4h3/W+5IuRDGIssyuQYxU9exB1baFb1Y+JYPq4PI56ipR46e8"),
        parser, tracking, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
