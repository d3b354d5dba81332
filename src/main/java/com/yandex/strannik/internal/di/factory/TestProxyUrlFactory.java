/*
 * Supplies a fixed test proxy URL string; unlike ProxyUrlFactory it reads no environment, so every
 * call returns the same constant.
 */
package com.yandex.strannik.internal.di.factory;

public final class TestProxyUrlFactory implements dagger.internal.Factory {
  public TestProxyUrlFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    dagger.internal.Preconditions.checkNotNull("https://api-test.service.example",
        "Cannot return null from a non-@Nullable @Provides method");
    return "https://api-test.service.example";
  }
}
