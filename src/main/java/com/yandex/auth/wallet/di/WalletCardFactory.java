/*
 * Supplies CardsListAnalytics by passing the MetricaReporter from the injected provider to
 * WalletModule.provideCardsListAnalytics. It follows the same chain as the other analytics
 * factories, a context to an IReporterInternal to a MetricaReporter, and each get() repeats the
 * whole request.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.MetricaReporter;

import inject.internal.Factory;

import javax.inject.Provider;

public final class WalletCardFactory implements Factory<CardsListAnalytics> {
  public final WalletModule module;

  public final Provider<MetricaReporter> sourceProvider;

  public WalletCardFactory(WalletModule module, Provider<MetricaReporter> sourceProvider) {
    // Checked only under -ea; without it, a null provider is stored and surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  private CardsListAnalytics resolveCard() {
    CardsListAnalytics provided = WalletModule.provideCardsListAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant taking the reporter directly and skipping the null check.
   */
  public static CardsListAnalytics provideCard(MetricaReporter source) {
    return WalletModule.provideCardsListAnalytics(source);
  }

  public static Factory<CardsListAnalytics> create(WalletModule module,
      Provider<MetricaReporter> sourceProvider) {
    return new WalletCardFactory(module, sourceProvider);
  }

  @Override
  public CardsListAnalytics get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // injected.
    CardsListAnalytics provided = WalletModule.provideCardsListAnalytics(sourceProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
