package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.k.request.PassportUrls;

public final class ProductionUrlsFactory implements i1.c.c {
  public ProductionUrlsFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // Each template holds one %s, so whoever formats it must pass exactly one argument. The
    // credential pair matches ProductionBackendFactory.
    PassportUrls urls = new PassportUrls("https://login.service-%s.example",
        "https://social.service-%s.example",
        new ClientCredentials("ixncX6TCtr2PU7vnhqMJ/GdXyg90qU/9MesHiCfT+eKKgrHJuKA4AwQmi0CZgm/Y",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"));
    inject.internal.Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable @Provides method");
    return urls;
  }
}
