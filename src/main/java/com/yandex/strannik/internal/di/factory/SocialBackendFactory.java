package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.social.GoogleSocialBackend;
import com.yandex.strannik.internal.social.NoOpSmartLockCallback;
import com.yandex.strannik.internal.social.SocialBackend;

public final class SocialBackendFactory implements i1.c.c {
  public final l1.a.a<EventReporter> experimentsProvider;

  public final l1.a.a<Context> contextProvider;

  public SocialBackendFactory(
      ProvidersModule2 module,
      l1.a.a<EventReporter> experimentsProvider,
      l1.a.a<Context> contextProvider) {
    this.experimentsProvider = experimentsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The reporter is resolved before the check, so it is fetched even when the no-op branch runs
    // and never uses it.
    EventReporter reporter = experimentsProvider.get();
    SocialBackend backend;
    // The check runs on every get(), so the result follows the Context returned at that call.
    if (d.i.a.b.e.r.f.isGooglePlayServicesAvailable(contextProvider.get())) {
      backend = new GoogleSocialBackend(reporter);
    } else {
      backend = new NoOpSmartLockCallback();
    }
    inject.internal.Preconditions.checkNotNull(backend, "Cannot return null from a non-@Nullable @Provides method");
    return backend;
  }
}
