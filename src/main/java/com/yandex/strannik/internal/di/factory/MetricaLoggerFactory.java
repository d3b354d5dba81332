/*
 * Builds an AuthEnvironment, the type Component exposes through authEnvironment(), from the
 * internal analytics reporter and the ExperimentsHolder. A new object is made on each call.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;

/**
 * Combines the internal reporter and experiments into a AuthEnvironment; both providers are resolved
 * again on each get().
 */
public final class MetricaLoggerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<IReporterInternal> metricaProvider;
  public final javax.inject.Provider<ExperimentsHolder> experimentsProvider;

  public MetricaLoggerFactory(final EmptyModule emptymodule, final javax.inject.Provider<IReporterInternal> metricaProvider, final javax.inject.Provider<ExperimentsHolder> experimentsProvider) {
    this.metricaProvider = metricaProvider;
    this.experimentsProvider = experimentsProvider;
  }

  @Override
  public final Object get() {

    final IReporterInternal reporter = this.metricaProvider.get();
    final ExperimentsHolder experiments = this.experimentsProvider.get();

    // The reporter comes first and the experiments second, matching the AuthEnvironment
    // constructor; the local's name does not follow its type.
    final AuthEnvironment metricaLogger = new AuthEnvironment(reporter, experiments);
    dagger.internal.Preconditions.checkNotNull(metricaLogger, "Cannot return null from a non-@Nullable @Provides method");
    return metricaLogger;
  }
}
