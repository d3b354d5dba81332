/*
 * Builds a new DomikTracker for each get() call, passing it the AuthEnvironment that the stored
 * provider returns at that moment.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.analytics.DomikTracker;
import inject.internal.Factory;
import javax.inject.Provider;

public final class DomikTrackerFactory implements Factory<DomikTracker> {
    public final Provider<AuthEnvironment> authEnvironmentProvider;

    public DomikTrackerFactory(EmptyModule emptyModule, Provider<AuthEnvironment> authEnvironmentProvider) {
        this.authEnvironmentProvider = authEnvironmentProvider;
    }

    @Override
    public final DomikTracker get() {
        // The environment is resolved on each call rather than captured at construction, so the
        // factory can be created before any AuthEnvironment exists.
        AuthEnvironment authEnvironment = this.authEnvironmentProvider.get();
        DomikTracker domikTracker = new DomikTracker(authEnvironment);
        dagger.internal.Preconditions.checkNotNull(domikTracker, "Cannot return null from a non-@Nullable @Provides method");
        return domikTracker;
    }
}
