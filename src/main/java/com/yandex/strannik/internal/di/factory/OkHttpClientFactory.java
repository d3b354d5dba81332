package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements i1.c.c {
  public final l1.a.a<AccountRequest> environmentProvider;

  public OkHttpClientFactory(
      ProvidersModule2 module, l1.a.a<AccountRequest> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public final Object get() {
    // The calls below change the builder returned by getOkHttpClientBuilder() in place.
    OkHttpClient.Builder okHttpClientBuilder = environmentProvider.get().getOkHttpClientBuilder();
    okHttpClientBuilder.a(30L, TimeUnit.SECONDS);
    okHttpClientBuilder.b(30L, TimeUnit.SECONDS);
    okHttpClientBuilder.c(30L, TimeUnit.SECONDS);
    // The three calls above must come first, because the OkHttpClient constructor reads the
    // builder's settings at this point. Each of them passes 30 seconds.
    OkHttpClient client = new OkHttpClient(okHttpClientBuilder);
    inject.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
