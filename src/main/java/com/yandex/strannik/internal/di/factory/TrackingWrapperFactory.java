/*
 * Builds a new TrackingWrapper from the AuthEnvironment returned by the stored provider each time
 * get() is called. DomikTrackerFactory wraps the same AuthEnvironment type into a DomikTracker.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import inject.internal.Factory;
import javax.inject.Provider;

public final class TrackingWrapperFactory implements Factory<TrackingWrapper> {
    public final Provider<AuthEnvironment> authEnvironmentProvider;

    public TrackingWrapperFactory(ProvidersModule2 providersModule2, Provider<AuthEnvironment> authEnvironmentProvider) {
        this.authEnvironmentProvider = authEnvironmentProvider;
    }

    @Override
    public final TrackingWrapper get() {
        // The environment is resolved on each call rather than at construction, so the wrapper
        // gets the provider's current AuthEnvironment.
        AuthEnvironment authEnvironment = this.authEnvironmentProvider.get();
        TrackingWrapper trackingWrapper = new TrackingWrapper(authEnvironment);
        dagger.internal.Preconditions.checkNotNull(trackingWrapper, "Cannot return null from a non-@Nullable @Provides method");
        return trackingWrapper;
    }
}
