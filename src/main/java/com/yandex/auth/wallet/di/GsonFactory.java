package com.yandex.auth.wallet.di;

/**
 * Factory for the Gson instance provided by {@link WalletModule#provideGson()}.
 */
public final class GsonFactory implements i1.c.c<d.i.c.k> {
  public final WalletModule module;

  public GsonFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public d.i.c.k get() {
    d.i.c.k gson = WalletModule.provideGson();
    inject.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  public static i1.c.c<d.i.c.k> create(WalletModule module) {
    return new GsonFactory(module);
  }

  public static d.i.c.k newGson() {
    d.i.c.k gson = WalletModule.provideGson();
    inject.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  /** Proxies {@link WalletModule#provideGson()}. */
  public static d.i.c.k proxyProvideGson() {
    // Skips the d.i.a.b.e.r.f.a call that get() and newGson() make.
    return WalletModule.provideGson();
  }
}
