package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.k.request.PassportUrls;

public final class TeamTestUrlsFactory implements i1.c.c {
  public TeamTestUrlsFactory(ProvidersModule2 module) {
  }

  @Override
  public final Object get() {
    // The login URL has no %s, and the second URL is left empty, as in TeamUrlsFactory. The
    // credentials match TeamTestBackendFactory.
    PassportUrls urls = new PassportUrls("https://login-test.team.example",
        "",
        new ClientCredentials("jR7lRcluvalQMbSwfrmJo+H7sF8QEwlOMEJHSrjyhdhKOEY04NpoFovySy/tX9Ub",
            "iU/iStTH5JjVXca5hyXZrRCSbGY5saNhDO+KLyv3DFmc3Lp/dhXLbW+/NPRoElOo"));
    inject.internal.Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable @Provides method");
    return urls;
  }
}
