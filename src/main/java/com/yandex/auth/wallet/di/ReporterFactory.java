/*
 * Obtains the metrics reporter by passing the Context from the injected provider and a fixed API
 * key string to YandexMetricaInternal.getReporter. WalletConfigFactory takes a provider of the
 * IReporterInternal type produced here, and the analytics factories are built on top of that.
 */
package com.yandex.auth.wallet.di;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;

import inject.internal.Factory;

import javax.inject.Provider;

public final class ReporterFactory implements Factory<IReporterInternal> {
  public final WalletModule module;

  public final Provider<Context> contextProvider;

  public ReporterFactory(WalletModule module, Provider<Context> contextProvider) {
    // Assertions apply only under -ea; a null context provider otherwise fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  private IReporterInternal resolveReporter() {
    IReporterInternal provided = YandexMetricaInternal.getReporter(contextProvider.get(), "YOUR_METRICA_API_KEY");
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static variant for a caller holding a Context; no null check is applied to the reporter.
   */
  public static IReporterInternal provideReporter(Context context) {
    return YandexMetricaInternal.getReporter(context, "YOUR_METRICA_API_KEY");
  }

  public static Factory<IReporterInternal> create(WalletModule module,
      Provider<Context> contextProvider) {
    return new ReporterFactory(module, contextProvider);
  }

  @Override
  public IReporterInternal get() {
    // Each get() calls getReporter again with the provider's current context; whether the same
    // reporter object comes back is decided by the library, and a null result throws
    // NullPointerException here.
    IReporterInternal provided = YandexMetricaInternal.getReporter(contextProvider.get(), "YOUR_METRICA_API_KEY");
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
