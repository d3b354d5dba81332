package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.experiments.ExperimentsOverrides;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ExperimentsFlags from the ExperimentsHolder and the ExperimentsOverrides. Here
 * storeProvider supplies the overrides, not the store. The argument order must follow the
 * ExperimentsFlags constructor.
 */
public final class ExperimentsHolderFactory implements Factory {
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<ExperimentsOverrides> storeProvider;

    public ExperimentsHolderFactory(EmptyModule module, Provider<ExperimentsHolder> experimentsProvider, Provider<ExperimentsOverrides> storeProvider) {
        this.experimentsProvider = experimentsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        ExperimentsFlags experimentsFlags = new ExperimentsFlags(this.experimentsProvider.get(), this.storeProvider.get());
        dagger.internal.Preconditions.checkNotNull(experimentsFlags, "Cannot return null from a non-@Nullable @Provides method");
        return experimentsFlags;
    }
}
