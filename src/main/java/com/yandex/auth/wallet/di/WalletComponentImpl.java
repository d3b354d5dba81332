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
 * i1.c.b.b.
 */
public final class WalletComponentImpl
        implements WalletComponent {

    public l1.a.a<d.i.c.k> gson;
    public l1.a.a<r1.r.a.a> httpConfig;
    public l1.a.a<r1.o> retrofit;
    public l1.a.a<WalletApi2> walletApi;
    public l1.a.a<r1.o> secureRetrofit;
    public l1.a.a<WalletApi2> secureApi;
    public l1.a.a<Context> context;
    public l1.a.a<IReporterInternal> reporter;
    public l1.a.a<MetricaReporter> metricaReporter;
    public l1.a.a<AddCardAnalytics> addCardAnalytics;
    public l1.a.a<CardsListAnalytics> cardsListAnalytics;
    public l1.a.a<CvnAnalytics> cvnAnalytics;
    public l1.a.a<OkHttpClient> okHttpClient;
    public l1.a.a<ImageLoader> walletGateway;
    public l1.a.a<Application> application;
    public l1.a.a<BinApi> walletStorage;
    public l1.a.a<CardViewModelFactory> addCardViewModel;
    public i1.b<CardManagementFragment> membersInjector;
    public l1.a.a<CardResultProvider> cardsService;
    public i1.b<CardBindingFragment> activityInjector;
    public i1.b<CvnEntryFragment> walletServiceInjector;

    /**
     * The assert runs only when assertions are enabled. If they are off, a null builder fails
     * inside initialize.
     */
    public WalletComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is handed to factories further down, and one read before it is
     * assigned would be passed as null. For example, httpConfig needs gson, and retrofit needs
     * httpConfig and okHttpClient.
     */
    private void initialize(final Builder builder) {


    this.gson =
        i1.c.b.b(GsonFactory.create(builder.module));
    this.httpConfig =
        i1.c.b.b(ConverterFactoryFactory.create(builder.appModule, gson));
    this.okHttpClient =
        i1.c.b.b(OkHttpClientFactory.create(builder.appModule));
    this.retrofit =
        i1.c.b.b(
            DiehardRetrofitFactory.create(builder.appModule, httpConfig, okHttpClient));
    this.walletApi =
        i1.c.b.b(AmbinsBackendFactory.create(builder.appModule, retrofit));
    // Shares httpConfig and okHttpClient with retrofit. The secure API differs only in the
    // retrofit factory it is built from.
    this.secureRetrofit =
        i1.c.b.b(
            PciRetrofitFactory.create(builder.appModule, httpConfig, okHttpClient));
    this.secureApi =
        i1.c.b.b(DiehardBackendFactory.create(builder.appModule, secureRetrofit));
    this.context =
        i1.c.b.b(ContextFactory.create(builder.appModule));
    // Needs context, which is assigned just above.
    this.reporter =
        i1.c.b.b(ReporterFactory.create(builder.module, context));
    this.metricaReporter =
        i1.c.b.b(WalletConfigFactory.create(builder.module, reporter));
    this.addCardAnalytics =
        i1.c.b.b(WalletAccountFactory.create(builder.module, metricaReporter));
    this.cardsListAnalytics =
        i1.c.b.b(WalletCardFactory.create(builder.module, metricaReporter));
    this.cvnAnalytics =
        i1.c.b.b(WalletSettingsFactory.create(builder.module, metricaReporter));
    this.walletGateway =
        i1.c.b.b(ApiClientFactory.create(builder.appModule, okHttpClient));
    this.application =
        i1.c.b.b(ApplicationFactory.create(builder.appModule));
    this.walletStorage =
        i1.c.b.b(ServiceFactory.create(builder.appModule, httpConfig, okHttpClient));
    // Needs cardsListAnalytics, addCardAnalytics and walletStorage, so it must stay below all
    // three.
    this.addCardViewModel =
        i1.c.b.b(
            AddCardViewModelFactory.create(builder.module, application, cardsListAnalytics, addCardAnalytics, walletStorage));
    // This injector fills CardManagementFragment, despite its name.
    this.membersInjector =
        WalletScreenInjector.create(cardsListAnalytics, walletGateway, addCardViewModel);
    this.cardsService =
        i1.c.b.b(ApiFactory.create(builder.module));
    // Fills CardBindingFragment. The three filter providers come from static getProvider() calls,
    // not from component fields.
    this.activityInjector =
        FragmentMembersInjector.create(CardNumberFilterProvider.getProvider(), ExpiryDateFilterProvider.getProvider(), CvvFilterProvider.getProvider(), cardsService, addCardAnalytics, walletStorage, walletGateway, addCardViewModel);
    // Fills CvnEntryFragment and needs only cvnAnalytics.
    this.walletServiceInjector =
        CvnEntryFragmentInjector.create(cvnAnalytics);
    }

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

  @Override
  public WalletApi2 getApi() {
    return walletApi.get();
  }

  /**
   * The secondary binding, picked for platform 2 in WalletComponentHolder.getApi.
   */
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

  public static final class Builder {
    public WalletModule module;
    public NetworkModule appModule;

    public Builder() {
    }

    /**
     * A null module is rejected at once, not at build time.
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
     * The module defaults to a new WalletModule. appModule has no default, and leaving it unset
     * throws IllegalStateException.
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
