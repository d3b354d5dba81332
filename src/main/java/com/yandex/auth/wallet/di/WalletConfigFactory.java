/*
 * Wraps the IReporterInternal from the injected provider in a MetricaReporter through
 * WalletModule.provideMetricaReporter. The analytics factories in this package take a
 * MetricaReporter provider, so this is the step between the raw reporter from ReporterFactory and
 * the analytics objects.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.analytics.MetricaReporter;
import com.yandex.metrica.IReporterInternal;

import inject.internal.Factory;

import javax.inject.Provider;

public final class WalletConfigFactory implements Factory<MetricaReporter> {
  public final WalletModule module;

  public final Provider<IReporterInternal> reporterProvider;

  public WalletConfigFactory(WalletModule module, Provider<IReporterInternal> reporterProvider) {
    // Assertions run only with -ea; a null reporter provider otherwise fails at get().
    assert module != null;
    this.module = module;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  private MetricaReporter resolveWalletConfig() {
    MetricaReporter provided = WalletModule.provideMetricaReporter(reporterProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for callers that already hold an IReporterInternal; no null check.
   */
  public static MetricaReporter provideWalletConfig(IReporterInternal reporter) {
    return WalletModule.provideMetricaReporter(reporter);
  }

  public static Factory<MetricaReporter> create(WalletModule module,
      Provider<IReporterInternal> reporterProvider) {
    return new WalletConfigFactory(module, reporterProvider);
  }

  @Override
  public MetricaReporter get() {
    // Each get() pulls a reporter from the provider and wraps it again; a null wrapper throws
    // NullPointerException with this message.
    MetricaReporter provided = WalletModule.provideMetricaReporter(reporterProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
