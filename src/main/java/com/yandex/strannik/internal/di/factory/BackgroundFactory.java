/*
 * Creates a BackgroundLoader from the supplied Context on every get(); the Context is its only
 * dependency.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.ui.domik.background.BackgroundLoader;

public final class BackgroundFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public BackgroundFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();

    // A fresh loader is built per call; this factory holds only the Context provider.
    final BackgroundLoader backgroundLoader = new BackgroundLoader(context);
    dagger.internal.Preconditions.checkNotNull(backgroundLoader, "Cannot return null from a non-@Nullable @Provides method");
    return backgroundLoader;
  }
}
