/*
 * Chooses the SocialBackend when it is provided. If Google Play services report SUCCESS for the
 * injected Context, a GoogleSocialBackend wired to the EventReporter is returned; otherwise a
 * NoOpSmartLockCallback is returned. The check runs on every get() call, so a later call can
 * return the other type if availability has changed.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.social.GoogleSocialBackend;
import com.yandex.strannik.internal.social.NoOpSmartLockCallback;
import com.yandex.strannik.internal.social.SocialBackend;

public final class SocialBackendFactory implements dagger.internal.Factory {
  /**
   * Despite its name, this provider supplies the EventReporter.
   */
  public final javax.inject.Provider<EventReporter> experimentsProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public SocialBackendFactory(
      ProvidersModule2 module,
      javax.inject.Provider<EventReporter> experimentsProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.experimentsProvider = experimentsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The reporter is fetched even when the no-op branch is taken.
    EventReporter reporter = experimentsProvider.get();
    SocialBackend backend;
    // Any other status code, such as missing or outdated services, falls to the no-op branch.
    if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(contextProvider.get()) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
      backend = new GoogleSocialBackend(reporter);
    } else {
      backend = new NoOpSmartLockCallback();
    }
    dagger.internal.Preconditions.checkNotNull(backend, "Cannot return null from a non-@Nullable @Provides method");
    return backend;
  }
}
