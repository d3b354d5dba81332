/*
 * Supplies the Context the NetworkModule was constructed with, read from its public field on every
 * get().
 */
package com.yandex.auth.wallet.di;

import android.content.Context;

import inject.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  public final NetworkModule module;

  public ContextFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  private Context resolveContext() {
    Context provided = module.context;
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Context> create(NetworkModule module) {
    return new ContextFactory(module);
  }

  /**
   * Static variant for a module already in hand; it returns null unchecked if the module holds a
   * null context.
   */
  public static Context provideContext(NetworkModule instance) {
    return instance.context;
  }

  @Override
  public Context get() {
    // The NetworkModule constructor accepts null, so a module built with a null context fails here
    // with NullPointerException instead of failing at construction.
    Context provided = module.context;
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
