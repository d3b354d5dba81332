package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.ui.domik.background.BackgroundLoader;

/**
 * Creates a BackgroundLoader for the given context each time get() is called.
 */
public final class BackgroundFactory implements i1.c.c {
  public final l1.a.a<Context> contextProvider;

  public BackgroundFactory(final EmptyModule emptymodule, final l1.a.a<Context> provider) {
    this.contextProvider = provider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();

    final BackgroundLoader backgroundLoader = new BackgroundLoader(context);
    inject.internal.Preconditions.checkNotNull(backgroundLoader, "Cannot return null from a non-@Nullable @Provides method");
    return backgroundLoader;
  }
}
