package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.k.request.PassportUrls;

public final class TeamUrlsFactory implements i1.c.c {
  public TeamUrlsFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // Unlike the service templates, the login URL has no %s, and the second URL is left empty. The
    // credentials match TeamBackendFactory.
    PassportUrls urls = new PassportUrls("https://login.team.example",
        "",
        new ClientCredentials("0Bq4MqMAkr1mO9M3zsFFpQHRydAINsTEVQglcJYITL+hkVjKzTi3hiUhweb8TZw1",
            "jUy+StjEtZ7aCsfuhymO+zwotxbOaHjQps9n68SHQf/9qsHcz/t0nEVCGsXb5FCX"));
    inject.internal.Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable @Provides method");
    return urls;
  }
}
