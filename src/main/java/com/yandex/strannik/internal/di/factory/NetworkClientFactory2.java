package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.k.cache.BitmapLoader;

import okhttp3.OkHttpClient;

/**
 * Each get() wraps the client from clientProvider in a new BitmapLoader, so loaders share a client
 * only if the provider returns one.
 */
public final class NetworkClientFactory2 implements i1.c.c {
  public final l1.a.a<OkHttpClient> clientProvider;

  public NetworkClientFactory2(ProvidersModule2 module, l1.a.a<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    OkHttpClient client = clientProvider.get();
    BitmapLoader loader = new BitmapLoader(client);
    inject.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
