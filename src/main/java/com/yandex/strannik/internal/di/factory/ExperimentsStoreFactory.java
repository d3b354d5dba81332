/*
 * Supplies ExperimentsOverrides objects built from the Context alone; ExperimentsHolderFactory
 * consumes this type through its storeProvider field.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.experiments.ExperimentsOverrides;
import inject.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ExperimentsStoreFactory(EmptyModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each get() call constructs new overrides; the factory caches nothing.
        ExperimentsOverrides experimentsOverrides = new ExperimentsOverrides(this.contextProvider.get());
        dagger.internal.Preconditions.checkNotNull(experimentsOverrides, "Cannot return null from a non-@Nullable @Provides method");
        return experimentsOverrides;
    }
}
