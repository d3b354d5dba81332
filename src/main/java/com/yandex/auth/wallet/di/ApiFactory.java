/*
 * Dagger-style factory for the CardResultProvider binding. get and newApi call
 * WalletModule.provideApi, which creates a new NoopResultProvider on each call, and throw
 * NullPointerException on a null result. proxyProvideApi returns the result unchecked.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.CardResultProvider;

/**
 * Factory for the {@link CardResultProvider} provided by {@link WalletModule#provideApi()}.
 */
public final class ApiFactory implements dagger.internal.Factory<CardResultProvider> {
  public final WalletModule module;

  public ApiFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardResultProvider get() {
    // A new instance per call. WalletComponentImpl keeps a single one by wrapping this factory in
    // DoubleCheck.
    CardResultProvider provider = WalletModule.provideApi();
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static dagger.internal.Factory<CardResultProvider> create(WalletModule module) {
    return new ApiFactory(module);
  }

  public static CardResultProvider newApi() {
    CardResultProvider provider = WalletModule.provideApi();
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /** Proxies {@link WalletModule#provideApi()}. */
  public static CardResultProvider proxyProvideApi() {
    return WalletModule.provideApi();
  }
}
