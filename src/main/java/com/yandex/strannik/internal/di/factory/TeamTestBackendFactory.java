package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;

import okhttp3.OkHttpClient;

/**
 * Builds a new ApiRequester on each get() against the fixed team-test base URL. Its structure is
 * identical to TeamBackendFactory, apart from the URL and credentials.
 */
public final class TeamTestBackendFactory implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public final l1.a.a<ResponseParser> configProvider;

  public final l1.a.a<TrackingWrapper> cryptoProvider;

  public final l1.a.a<DeviceIdHolder> settingsProvider;

  public TeamTestBackendFactory(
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
    // This credential pair is shared with TeamTestUrlsFactory, and both must change together. It
    // differs from the pair in TeamBackendFactory.
    ApiRequester requester = new ApiRequester(client,
        new ApiUrl("https://api-team-test.service.example"),
        new ClientCredentials("jR7lRcluvalQMbSwfrmJo+H7sF8QEwlOMEJHSrjyhdhKOEY04NpoFovySy/tX9Ub",
            "iU/iStTH5JjVXca5hyXZrRCSbGY5saNhDO+KLyv3DFmc3Lp/dhXLbW+/NPRoElOo"),
        parser, tracking, deviceIdHolder);
    inject.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
