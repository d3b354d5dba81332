/*
 * Supplies AddCardAnalytics by passing the MetricaReporter from the injected provider to
 * WalletModule.provideAddCardAnalytics. The MetricaReporter type is what WalletConfigFactory
 * produces from the IReporterInternal built by ReporterFactory, and each get() requests a reporter
 * again and builds new analytics from it.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.MetricaReporter;

import inject.internal.Factory;

import javax.inject.Provider;

public final class WalletAccountFactory implements Factory<AddCardAnalytics> {
  public final WalletModule module;

  public final Provider<MetricaReporter> sourceProvider;

  public WalletAccountFactory(WalletModule module, Provider<MetricaReporter> sourceProvider) {
    // Asserts run only with -ea; a null source provider otherwise fails at get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  private AddCardAnalytics resolveAccount() {
    AddCardAnalytics provided = WalletModule.provideAddCardAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for a caller holding a MetricaReporter; there is no null check on the result.
   */
  public static AddCardAnalytics provideAccount(MetricaReporter source) {
    return WalletModule.provideAddCardAnalytics(source);
  }

  public static Factory<AddCardAnalytics> create(WalletModule module, Provider<MetricaReporter> sourceProvider) {
    return new WalletAccountFactory(module, sourceProvider);
  }

  @Override
  public AddCardAnalytics get() {
    // Throws NullPointerException with this message if the module returns null, so injected fields
    // never receive a null analytics object.
    AddCardAnalytics provided = WalletModule.provideAddCardAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
