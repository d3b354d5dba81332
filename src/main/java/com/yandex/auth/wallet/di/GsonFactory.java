/*
 * Dagger-style factory for the Gson binding. get and newGson call WalletModule.provideGson and
 * throw NullPointerException on a null result, while proxyProvideGson returns it unchecked.
 */
package com.yandex.auth.wallet.di;

/**
 * Factory for the Gson instance provided by {@link WalletModule#provideGson()}.
 */
public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  public final WalletModule module;

  public GsonFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    // Each call builds a new Gson with the CardList adapter registered. The component's
    // DoubleCheck wrapper is what makes one instance shared.
    com.google.gson.Gson gson = WalletModule.provideGson();
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(WalletModule module) {
    return new GsonFactory(module);
  }

  public static com.google.gson.Gson newGson() {
    com.google.gson.Gson gson = WalletModule.provideGson();
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  /** Proxies {@link WalletModule#provideGson()}. */
  public static com.google.gson.Gson proxyProvideGson() {
    return WalletModule.provideGson();
  }
}
