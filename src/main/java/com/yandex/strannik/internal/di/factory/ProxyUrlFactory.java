package com.yandex.strannik.internal.di.factory;

import android.text.TextUtils;

import com.yandex.strannik.internal.AccountRequest;

public final class ProxyUrlFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountRequest> environmentProvider;

  public ProxyUrlFactory(
      ProvidersModule2 module, javax.inject.Provider<AccountRequest> environmentProvider) {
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
      // A host that names its scheme (the sign-in server setting, e.g. http://127.0.0.1:port) is taken as is.
      url = environment.backendHost.contains("://") ? environment.backendHost : "https://" + environment.backendHost;
    }
    dagger.internal.Preconditions.checkNotNull(url, "Cannot return null from a non-@Nullable @Provides method");
    return url;
  }
}
