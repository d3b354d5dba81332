package com.yandex.strannik.internal.di.factory;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.analytics.MetricaLogger;
import com.yandex.strannik.internal.experiments.Experiments;

/**
 * Combines the internal reporter and experiments into a MetricaLogger; both providers are resolved
 * again on each get().
 */
public final class MetricaLoggerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<IReporterInternal> metricaProvider;
  public final javax.inject.Provider<Experiments> experimentsProvider;

  public MetricaLoggerFactory(final EmptyModule emptymodule, final javax.inject.Provider<IReporterInternal> provider, final javax.inject.Provider<Experiments> provider2) {
    this.metricaProvider = provider;
    this.experimentsProvider = provider2;
  }

  @Override
  public final Object get() {

    final IReporterInternal reporter = this.metricaProvider.get();
    final Experiments experiments = this.experimentsProvider.get();

    final MetricaLogger metricaLogger = new MetricaLogger(reporter, experiments);
    dagger.internal.Preconditions.checkNotNull(metricaLogger, "Cannot return null from a non-@Nullable @Provides method");
    return metricaLogger;
  }
}
