/*
 * Builds the OkHttpClient from the builder exposed by the injected AccountRequest, after setting
 * its connect, read and write timeouts to 30 seconds each.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountRequest> environmentProvider;

  public OkHttpClientFactory(
      ProvidersModule2 module, javax.inject.Provider<AccountRequest> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public final Object get() {
    OkHttpClient.Builder okHttpClientBuilder = environmentProvider.get().getOkHttpClientBuilder();
    // These three calls replace any timeouts already set on the returned builder, so every client
    // from this factory uses 30 s for each of them.
    okHttpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
    okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
    okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
    OkHttpClient client = okHttpClientBuilder.build();
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
