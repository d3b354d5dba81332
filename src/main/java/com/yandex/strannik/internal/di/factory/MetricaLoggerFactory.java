package com.yandex.strannik.internal.di.factory;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.analytics.MetricaLogger;
import com.yandex.strannik.internal.experiments.Experiments;

/**
 * Combines the internal reporter and experiments into a MetricaLogger; both providers are resolved
 * again on each get().
 */
public final class MetricaLoggerFactory implements i1.c.c {
  public final l1.a.a<IReporterInternal> metricaProvider;
  public final l1.a.a<Experiments> experimentsProvider;

  public MetricaLoggerFactory(final EmptyModule emptymodule, final l1.a.a<IReporterInternal> provider, final l1.a.a<Experiments> provider2) {
    this.metricaProvider = provider;
    this.experimentsProvider = provider2;
  }

  @Override
  public final Object get() {

    final IReporterInternal reporter = this.metricaProvider.get();
    final Experiments experiments = this.experimentsProvider.get();

    final MetricaLogger metricaLogger = new MetricaLogger(reporter, experiments);
    inject.internal.Preconditions.checkNotNull(metricaLogger, "Cannot return null from a non-@Nullable @Provides method");
    return metricaLogger;
  }
}
