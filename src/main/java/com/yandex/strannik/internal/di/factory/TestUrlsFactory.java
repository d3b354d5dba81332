package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.k.request.PassportUrls;

public final class TestUrlsFactory implements i1.c.c {
  public TestUrlsFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // Each template has one %s to fill. The credentials match TestBackendFactory, and changing one
    // without the other makes them disagree.
    PassportUrls urls = new PassportUrls("https://login-test.service-%s.example",
        "https://social-test.service-%s.example",
        new ClientCredentials("30izE7XCho2aLov+h0kS+Zg4Rggzk9+GJC7gWJs1vppXboJaBKBQ/hDy6a0BvVOS",
            "3xG+HNSdvpjXXMe4h3/W+5IuRDGIssyuQYxU9exB1baFb1Y+JYPq4PI56ipR46e8"));
    inject.internal.Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable @Provides method");
    return urls;
  }
}
