package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.core.announcing.SelfAnnouncer;

/**
 * Builds a new SelfAnnouncer from the context on each get() call.
 */
public final class AnnouncerFactory implements i1.c.c {
  public final l1.a.a<Context> contextProvider;

  /**
   * The module argument is not stored.
   */
  public AnnouncerFactory(final EmptyModule emptymodule, final l1.a.a<Context> provider) {
    this.contextProvider = provider;
  }

  @Override
  public final Object get() {
    final Context context = this.contextProvider.get();

    final SelfAnnouncer selfAnnouncer = new SelfAnnouncer(context);
    inject.internal.Preconditions.checkNotNull(selfAnnouncer, "Cannot return null from a non-@Nullable @Provides method");
    return selfAnnouncer;
  }
}
