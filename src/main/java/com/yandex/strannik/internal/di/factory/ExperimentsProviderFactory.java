/*
 * Supplies ExperimentsRequester objects to the injection graph. Apart from its four providers it
 * holds no state, so each get() call constructs a separate requester.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsRequester;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an ExperimentsRequester from an EnvironmentRegistry, the ExperimentsHolder, a
 * DeviceIdHolder (configProvider) and an EventReporter (tokenProvider). Each get() call queries
 * all four once, in that order.
 */
public final class ExperimentsProviderFactory implements Factory {
    public final Provider<EnvironmentRegistry> clientProvider;
    /**
     * Supplies the ExperimentsHolder type that ExperimentsFactory builds.
     */
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<DeviceIdHolder> configProvider;
    public final Provider<EventReporter> tokenProvider;

    /**
     * The module argument is dropped; only the providers are kept.
     */
    public ExperimentsProviderFactory(EmptyModule module, Provider<EnvironmentRegistry> clientProvider, Provider<ExperimentsHolder> experimentsProvider, Provider<DeviceIdHolder> configProvider, Provider<EventReporter> tokenProvider) {
        this.clientProvider = clientProvider;
        this.experimentsProvider = experimentsProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the ExperimentsRequester constructor. If any provider
        // throws, no requester is built, though the earlier providers have already run.
        ExperimentsRequester experimentsRequester = new ExperimentsRequester(this.clientProvider.get(), this.experimentsProvider.get(), this.configProvider.get(), this.tokenProvider.get());
        // A null result would raise NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(experimentsRequester, "Cannot return null from a non-@Nullable @Provides method");
        return experimentsRequester;
    }
}
