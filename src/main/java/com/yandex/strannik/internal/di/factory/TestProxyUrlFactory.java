package com.yandex.strannik.internal.di.factory;

public final class TestProxyUrlFactory implements i1.c.c {
  public TestProxyUrlFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // Always returns the same fixed URL and reads no environment host, unlike ProxyUrlFactory.
    inject.internal.Preconditions.checkNotNull((Object) "https://api-test.service.example",
        "Cannot return null from a non-@Nullable @Provides method");
    return "https://api-test.service.example";
  }
}
