/*
 * Creates a SelfAnnouncer for the provided Context on each get(); the Context is its only
 * dependency.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.announcing.SelfAnnouncer;

public final class AnnouncerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public AnnouncerFactory(final EmptyModule emptymodule, final javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();

    // A new instance is constructed on every call; the factory itself keeps no instance.
    final SelfAnnouncer selfAnnouncer = new SelfAnnouncer(context);
    dagger.internal.Preconditions.checkNotNull(selfAnnouncer, "Cannot return null from a non-@Nullable @Provides method");
    return selfAnnouncer;
  }
}
