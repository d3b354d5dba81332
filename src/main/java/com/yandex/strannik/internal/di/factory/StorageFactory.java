/*
 * Supplies EventReporter objects built from an AuthEnvironment. Many factories here consume this
 * type, as tokenProvider or, in ProviderFactory, storageProvider.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.analytics.EventReporter;
import inject.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory {
    /**
     * Supplies AuthEnvironment, not a store.
     */
    public final Provider<AuthEnvironment> storeProvider;

    public StorageFactory(EmptyModule module, Provider<AuthEnvironment> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Each get() call constructs a separate reporter; the factory caches nothing.
        EventReporter eventReporter = new EventReporter(this.storeProvider.get());
        dagger.internal.Preconditions.checkNotNull(eventReporter, "Cannot return null from a non-@Nullable @Provides method");
        return eventReporter;
    }
}
