/*
 * Supplies CvnAnalytics by passing the MetricaReporter from the injected provider to
 * WalletModule.provideCvnAnalytics. Like the card and account analytics factories, it depends on
 * the reporter chain that begins with ReporterFactory, and it asks for a reporter on every get().
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.analytics.CvnAnalytics;
import com.yandex.auth.wallet.analytics.MetricaReporter;

import inject.internal.Factory;

import javax.inject.Provider;

public final class WalletSettingsFactory implements Factory<CvnAnalytics> {
  public final WalletModule module;

  public final Provider<MetricaReporter> sourceProvider;

  public WalletSettingsFactory(WalletModule module, Provider<MetricaReporter> sourceProvider) {
    // Only enforced with assertions enabled; otherwise a null provider fails inside get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  private CvnAnalytics resolveSettings() {
    CvnAnalytics provided = WalletModule.provideCvnAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for a caller holding a MetricaReporter; it returns the result unchecked.
   */
  public static CvnAnalytics provideSettings(MetricaReporter source) {
    return WalletModule.provideCvnAnalytics(source);
  }

  public static Factory<CvnAnalytics> create(WalletModule module,
      Provider<MetricaReporter> sourceProvider) {
    return new WalletSettingsFactory(module, sourceProvider);
  }

  @Override
  public CvnAnalytics get() {
    // Throws NullPointerException with this message if the module yields null, so callers never
    // get a null CvnAnalytics.
    CvnAnalytics provided = WalletModule.provideCvnAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
