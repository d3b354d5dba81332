/*
 * Supplies an OkHttpClient from NetworkModule.provideHttpClient, which sets 30-second connect,
 * read and write timeouts. Each get() builds a new client, and a client built this way gets its
 * own connection pool, so two calls do not share connections.
 */
package com.yandex.auth.wallet.di;

import inject.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }

  /**
   * Same steps as get(), but static, so it needs no factory or module instance.
   */
  public static OkHttpClient provideCheckedHttpClient() {
    OkHttpClient provided = NetworkModule.provideHttpClient();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant returning the module's client without the null check.
   */
  public static OkHttpClient provideHttpClient() {
    return NetworkModule.provideHttpClient();
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = NetworkModule.provideHttpClient();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
