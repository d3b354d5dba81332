/*
 * Wires the wallet object graph by hand in Dagger style. initialize creates each provider from
 * module factories, wrapping most in DoubleCheck so that each binding is built on its first get
 * and then reused for this component's lifetime. Networking bindings come from NetworkModule: the
 * Gson converter, OkHttp client, two Retrofit instances and their WalletApi2s, the image loader
 * and the BinApi. Analytics come from WalletModule through a Metrica reporter, and three members
 * injectors fill fragment fields from these providers. The interface methods delegate to the
 * matching provider or injector.
 */
package com.yandex.auth.wallet.di;

import android.app.Application;
import android.content.Context;

import com.yandex.auth.wallet.CardResultProvider;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.CvnAnalytics;
import com.yandex.auth.wallet.analytics.MetricaReporter;
import com.yandex.auth.wallet.cardbinding.CardBindingFragment;
import com.yandex.auth.wallet.cardbinding.CardManagementFragment;
import com.yandex.auth.wallet.cardbinding.CvnEntryFragment;
import com.yandex.auth.wallet.cardbinding.CvnEntryFragmentInjector;
import com.yandex.auth.wallet.cardbinding.FragmentMembersInjector;
import com.yandex.auth.wallet.cardbinding.WalletScreenInjector;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.network.WalletApi2;
import com.yandex.auth.wallet.ui.CardNumberFilterProvider;
import com.yandex.auth.wallet.ui.CvvFilterProvider;
import com.yandex.auth.wallet.ui.ExpiryDateFilterProvider;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;
import com.yandex.metrica.IReporterInternal;

import okhttp3.OkHttpClient;

/**
 * Hand-wired component. Every binding is created once in initialize, and most are passed through
 * dagger.internal.DoubleCheck.b.
 */
public final class WalletComponentImpl
        implements WalletComponent {

    /**
     * Every provider field is assigned once, in initialize, which the constructor runs.
     */
    public javax.inject.Provider<com.google.gson.Gson> gson;
    public javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> httpConfig;
    public javax.inject.Provider<retrofit2.Retrofit> retrofit;
    public javax.inject.Provider<WalletApi2> walletApi;
    public javax.inject.Provider<retrofit2.Retrofit> secureRetrofit;
    public javax.inject.Provider<WalletApi2> secureApi;
    public javax.inject.Provider<Context> context;
    public javax.inject.Provider<IReporterInternal> reporter;
    public javax.inject.Provider<MetricaReporter> metricaReporter;
    public javax.inject.Provider<AddCardAnalytics> addCardAnalytics;
    public javax.inject.Provider<CardsListAnalytics> cardsListAnalytics;
    public javax.inject.Provider<CvnAnalytics> cvnAnalytics;
    public javax.inject.Provider<OkHttpClient> okHttpClient;
    public javax.inject.Provider<ImageLoader> walletGateway;
    public javax.inject.Provider<Application> application;
    public javax.inject.Provider<BinApi> walletStorage;
    public javax.inject.Provider<CardViewModelFactory> addCardViewModel;
    /**
     * Members injectors are plain objects, not cached providers. Each injection reads from the
     * providers assigned in initialize.
     */
    public dagger.MembersInjector<CardManagementFragment> membersInjector;
    public javax.inject.Provider<CardResultProvider> cardsService;
    public dagger.MembersInjector<CardBindingFragment> activityInjector;
    public dagger.MembersInjector<CvnEntryFragment> walletServiceInjector;

    public WalletComponentImpl(Builder builder) {
        // The assert runs only when assertions are enabled. Without it, a null builder fails in
        // initialize at builder.module.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {


    // Order matters here: each create call receives the provider object held in the field at that
    // moment, so a dependency must be assigned above its users. gson comes before httpConfig,
    // which comes before both Retrofit instances and walletStorage.
    this.gson =
        dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.module));
    this.httpConfig =
        dagger.internal.DoubleCheck.provider(ConverterFactoryFactory.create(builder.appModule, gson));
    // The same OkHttpClient provider is passed to both Retrofit factories, the image loader
    // factory and the BinApi factory.
    this.okHttpClient =
        dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule));
    // retrofit backs walletApi, which getApi returns. secureRetrofit below backs secureApi, which
    // getSecureApi returns.
    this.retrofit =
        dagger.internal.DoubleCheck.provider(
            DiehardRetrofitFactory.create(builder.appModule, httpConfig, okHttpClient));
    this.walletApi =
        dagger.internal.DoubleCheck.provider(AmbinsBackendFactory.create(builder.appModule, retrofit));
    this.secureRetrofit =
        dagger.internal.DoubleCheck.provider(
            PciRetrofitFactory.create(builder.appModule, httpConfig, okHttpClient));
    this.secureApi =
        dagger.internal.DoubleCheck.provider(DiehardBackendFactory.create(builder.appModule, secureRetrofit));
    // The analytics chain runs from context to IReporterInternal to MetricaReporter to the three
    // screen analytics, so all three are given the one cached MetricaReporter provider.
    this.context =
        dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.reporter =
        dagger.internal.DoubleCheck.provider(ReporterFactory.create(builder.module, context));
    this.metricaReporter =
        dagger.internal.DoubleCheck.provider(WalletConfigFactory.create(builder.module, reporter));
    this.addCardAnalytics =
        dagger.internal.DoubleCheck.provider(WalletAccountFactory.create(builder.module, metricaReporter));
    this.cardsListAnalytics =
        dagger.internal.DoubleCheck.provider(WalletCardFactory.create(builder.module, metricaReporter));
    this.cvnAnalytics =
        dagger.internal.DoubleCheck.provider(WalletSettingsFactory.create(builder.module, metricaReporter));
    this.walletGateway =
        dagger.internal.DoubleCheck.provider(ApiClientFactory.create(builder.appModule, okHttpClient));
    // application and walletStorage must be assigned before addCardViewModel, which also needs
    // both analytics providers set above.
    this.application =
        dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.walletStorage =
        dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.appModule, httpConfig, okHttpClient));
    this.addCardViewModel =
        dagger.internal.DoubleCheck.provider(
            AddCardViewModelFactory.create(builder.module, application, cardsListAnalytics, addCardAnalytics, walletStorage));
    // CardManagementFragment injection receives the card-list analytics, the image loader and the
    // view model factory providers.
    this.membersInjector =
        WalletScreenInjector.create(cardsListAnalytics, walletGateway, addCardViewModel);
    // cardsService is assigned before activityInjector because that injector receives it.
    this.cardsService =
        dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.module));
    // The three input filter providers come from static getters rather than fields, so they are
    // not DoubleCheck-wrapped here.
    this.activityInjector =
        FragmentMembersInjector.create(CardNumberFilterProvider.getProvider(), ExpiryDateFilterProvider.getProvider(), CvvFilterProvider.getProvider(), cardsService, addCardAnalytics, walletStorage, walletGateway, addCardViewModel);
    this.walletServiceInjector =
        CvnEntryFragmentInjector.create(cvnAnalytics);
    }

  /**
   * Each inject call delegates to the injector built for that fragment type. Calling it again
   * reinjects from the same cached providers.
   */
  @Override
  public void inject(CardBindingFragment fragment) {
    activityInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CvnEntryFragment walletService) {
    walletServiceInjector.injectMembers(walletService);
  }

  @Override
  public void inject(CardManagementFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  /**
   * Returns the cached primary API, so repeated calls on the same component yield the same
   * instance through DoubleCheck.
   */
  @Override
  public WalletApi2 getApi() {
    return walletApi.get();
  }

  @Override
  public WalletApi2 getSecureApi() {
    return secureApi.get();
  }

  @Override
  public AddCardAnalytics getAddCardAnalytics()  {
    return addCardAnalytics.get();
  }

  @Override
  public CardsListAnalytics getCardsListAnalytics()  {
    return cardsListAnalytics.get();
  }

  @Override
  public CvnAnalytics getCvnAnalytics()  {
    return cvnAnalytics.get();
  }

  /**
   * Holds the two modules. WalletComponentHolder assigns the public fields directly because the
   * setters and build are private.
   */
  public static final class Builder {
    public WalletModule module;
    public NetworkModule appModule;

    public Builder() {
    }

    /**
     * Rejects null with NullPointerException, which a direct field assignment does not do.
     */
    private Builder setModule(WalletModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.module = module;
      return this;
    }
     private Builder setAppModule(NetworkModule appModule) {
      if (appModule == null) {
        throw new NullPointerException();
      }
      this.appModule = appModule;
      return this;
    }

    /**
     * A missing WalletModule is replaced with a new one, while a missing NetworkModule throws
     * IllegalStateException.
     */
    private WalletComponent build() {
      if (module == null) {
        this.module = new WalletModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new WalletComponentImpl(this);
    }
  }
}
