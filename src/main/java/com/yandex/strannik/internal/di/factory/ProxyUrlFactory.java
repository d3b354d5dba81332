package com.yandex.strannik.internal.di.factory;

import android.text.TextUtils;

import com.yandex.strannik.internal.AccountRequest;

public final class ProxyUrlFactory implements i1.c.c {
  public final l1.a.a<AccountRequest> environmentProvider;

  public ProxyUrlFactory(
      ProvidersModule2 module, l1.a.a<AccountRequest> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public final Object get() {
    AccountRequest environment = environmentProvider.get();
    String url;
    // Falls back to the default proxy when no host is configured
    if (TextUtils.isEmpty(environment.backendHost)) {
      url = "https://api.service.example";
    } else {
      url = "https://" + environment.backendHost;
    }
    inject.internal.Preconditions.checkNotNull((Object) url, "Cannot return null from a non-@Nullable @Provides method");
    return url;
  }
}
