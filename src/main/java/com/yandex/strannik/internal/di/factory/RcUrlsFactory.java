package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.k.request.PassportUrls;

public final class RcUrlsFactory implements i1.c.c {
  public RcUrlsFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // Only the login template differs from ProductionUrlsFactory. Each template has one %s to
    // fill, and the credentials match RcBackendFactory.
    PassportUrls urls = new PassportUrls("https://login-rc.service-%s.example",
        "https://social.service-%s.example",
        new ClientCredentials("ixncX6TCtr2PU7vnhqMJ/GdXyg90qU/9MesHiCfT+eKKgrHJuKA4AwQmi0CZgm/Y",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"));
    inject.internal.Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable @Provides method");
    return urls;
  }
}
