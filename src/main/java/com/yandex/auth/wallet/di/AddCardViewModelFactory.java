/*
 * Supplies CardViewModelFactory instances to the component as a Dagger-style factory. It holds
 * providers for the Application, the two analytics objects and the BinApi. Each get call resolves
 * all four and passes them to WalletModule.provideAddCardViewModel, so any caching comes from the
 * DoubleCheck wrapper WalletComponentImpl puts around it. WalletComponentImpl builds it through
 * create, and provideViewModel calls the module method directly without the null check.
 */
package com.yandex.auth.wallet.di;

import android.app.Application;

import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

public final class AddCardViewModelFactory implements dagger.internal.Factory<CardViewModelFactory> {
  public final WalletModule module;

  public final javax.inject.Provider<Application> application;

  public final javax.inject.Provider<CardsListAnalytics> cardsListAnalytics;

  public final javax.inject.Provider<AddCardAnalytics> addCardAnalytics;

  public final javax.inject.Provider<BinApi> walletStorage;

  public AddCardViewModelFactory(
      WalletModule module,
      javax.inject.Provider<Application> application,
      javax.inject.Provider<CardsListAnalytics> cardsListAnalytics,
      javax.inject.Provider<AddCardAnalytics> addCardAnalytics,
      javax.inject.Provider<BinApi> walletStorage) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    assert cardsListAnalytics != null;
    this.cardsListAnalytics = cardsListAnalytics;
    assert addCardAnalytics != null;
    this.addCardAnalytics = addCardAnalytics;
    assert walletStorage != null;
    this.walletStorage = walletStorage;
  }

  /**
   * Builds the value the same way as get.
   */
  private CardViewModelFactory provideViewModelFactory() {
    CardViewModelFactory viewModelFactory =
        WalletModule.provideAddCardViewModel(
            application.get(),
            cardsListAnalytics.get(),
            addCardAnalytics.get(),
            walletStorage.get());
    dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelFactory;
  }

  @Override
  public CardViewModelFactory get() {
    // Each call asks every provider again and constructs a new CardViewModelFactory. The component
    // wraps this factory in DoubleCheck, so there it runs once.
    CardViewModelFactory viewModelFactory =
        WalletModule.provideAddCardViewModel(
            application.get(),
            cardsListAnalytics.get(),
            addCardAnalytics.get(),
            walletStorage.get());
    // Throws NullPointerException with this message if the module method returned null.
    dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelFactory;
  }

  public static dagger.internal.Factory<CardViewModelFactory> create(
      WalletModule module,
      javax.inject.Provider<Application> application,
      javax.inject.Provider<CardsListAnalytics> cardsListAnalytics,
      javax.inject.Provider<AddCardAnalytics> addCardAnalytics,
      javax.inject.Provider<BinApi> walletStorage) {
    return new AddCardViewModelFactory(
        module, application, cardsListAnalytics, addCardAnalytics, walletStorage);
  }

  /** Proxies {@link WalletModule#provideAddCardViewModel(Application, CardsListAnalytics, AddCardAnalytics, BinApi)}. */
  public static CardViewModelFactory provideViewModel(
      Application application,
      CardsListAnalytics cardsListAnalytics,
      AddCardAnalytics addCardAnalytics,
      BinApi binApi) {
    return WalletModule.provideAddCardViewModel(application, cardsListAnalytics, addCardAnalytics, binApi);
  }
}
