/*
 * Wires the SDK's object graph. initialize turns a Builder's three modules, Context, metrics
 * reporter and AccountRequest into providers, and each factory receives the providers it depends
 * on. The accessor methods then hand out the resulting instances. Almost every provider is wrapped
 * in DoubleCheck, so wiring builds no SDK objects; each object is created on its first get() and
 * shared after that. Three objects are part of dependency cycles, so their fields start as
 * DelegateFactory placeholders and are bound once the real provider exists. Per-environment
 * backends and URL sets are gathered into integer-keyed maps that feed one EnvironmentRegistry,
 * which most account, linkage and token factories share.
 */
package com.yandex.strannik.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.AccountDependencies;
import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.authsdk.AuthSdkClient;
import com.yandex.strannik.internal.autologin.AutoLoginHelper;
import com.yandex.strannik.internal.core.accounts.AccountOperator;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.core.accounts.AccountsLoader;
import com.yandex.strannik.internal.core.accounts.AccountsLoaderFactory;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.AccountsStash;
import com.yandex.strannik.internal.core.accounts.AccountsStorage;
import com.yandex.strannik.internal.core.accounts.AccountsStorageFactory;
import com.yandex.strannik.internal.core.accounts.AccountsSyncer;
import com.yandex.strannik.internal.core.accounts.AccountsSyncerFactory;
import com.yandex.strannik.internal.core.accounts.AccountsTracker;
import com.yandex.strannik.internal.core.accounts.TokenStore;
import com.yandex.strannik.internal.core.accounts.TokenStoreFactory;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncerFactory;
import com.yandex.strannik.internal.core.announcing.LoginAccountsAnnouncer;
import com.yandex.strannik.internal.core.announcing.LoginAccountsAnnouncerFactory;
import com.yandex.strannik.internal.core.announcing.SelfAnnouncer;
import com.yandex.strannik.internal.core.auth.AuthFlow;
import com.yandex.strannik.internal.core.linkage.AccountContextHolder;
import com.yandex.strannik.internal.core.linkage.AccountLinker;
import com.yandex.strannik.internal.core.linkage.LinkageHolder;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;
import com.yandex.strannik.internal.core.linkage.LinkageRefresherFactory;
import com.yandex.strannik.internal.core.linkage.LinkageStorage;
import com.yandex.strannik.internal.core.linkage.LinkRequester;
import com.yandex.strannik.internal.core.sync.SyncHelper;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import com.yandex.strannik.internal.core.token.AccountTokenDropper;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.country.LocaleInfo;
import com.yandex.strannik.internal.device.DeviceDataSender;
import com.yandex.strannik.internal.di.factory.NetworkClientFactory;
import com.yandex.strannik.internal.di.factory.AccountContextHolderFactory;
import com.yandex.strannik.internal.di.factory.AccountProviderFactory;
import com.yandex.strannik.internal.di.factory.AccountHelperFactory;
import com.yandex.strannik.internal.di.factory.AccountLinkerFactory;
import com.yandex.strannik.internal.di.factory.ProviderFactory;
import com.yandex.strannik.internal.di.factory.AccountSnapshotFactory;
import com.yandex.strannik.internal.di.factory.AccountPreferencesFactory;
import com.yandex.strannik.internal.di.factory.AccountProfileUpdaterFactory;
import com.yandex.strannik.internal.di.factory.AnnouncingHelperFactory;
import com.yandex.strannik.internal.di.factory.CoreSessionFactory;
import com.yandex.strannik.internal.di.factory.AccountsManagerFactory;
import com.yandex.strannik.internal.di.factory.TokenHelperFactory;
import com.yandex.strannik.internal.di.factory.ClientAuthFactory;
import com.yandex.strannik.internal.di.factory.AccountManagerFactory;
import com.yandex.strannik.internal.di.factory.ReporterFactory;
import com.yandex.strannik.internal.di.factory.CoreLoginFactory;
import com.yandex.strannik.internal.di.factory.CoreHelperFactory;
import com.yandex.strannik.internal.di.factory.AnnouncerFactory;
import com.yandex.strannik.internal.di.factory.AuthManagerFactory;
import com.yandex.strannik.internal.di.factory.AuthSdkFactory;
import com.yandex.strannik.internal.di.factory.AutoLoginHelperFactory;
import com.yandex.strannik.internal.di.factory.BackgroundFactory;
import com.yandex.strannik.internal.di.factory.BindPhoneFactory;
import com.yandex.strannik.internal.di.factory.NetworkClientFactory2;
import com.yandex.strannik.internal.di.factory.ClientTokenHolderFactory;
import com.yandex.strannik.internal.di.factory.AuthStateFactory;
import com.yandex.strannik.internal.di.factory.DomikTrackerFactory;
import com.yandex.strannik.internal.di.factory.EmptyModule;
import com.yandex.strannik.internal.di.factory.PassportMapsFactory;
import com.yandex.strannik.internal.di.factory.StorageFactory;
import com.yandex.strannik.internal.di.factory.ExperimentsFactory;
import com.yandex.strannik.internal.di.factory.ExperimentsHolderFactory;
import com.yandex.strannik.internal.di.factory.ExperimentsProviderFactory;
import com.yandex.strannik.internal.di.factory.ExperimentsStoreFactory;
import com.yandex.strannik.internal.di.factory.LinkRequesterFactory;
import com.yandex.strannik.internal.di.factory.LinkageHolderFactory;
import com.yandex.strannik.internal.di.factory.LinkageStorageFactory;
import com.yandex.strannik.internal.di.factory.LocaleInfoFactory;
import com.yandex.strannik.internal.di.factory.TokenFactory;
import com.yandex.strannik.internal.di.factory.MetricaLoggerFactory;
import com.yandex.strannik.internal.di.factory.OkHttpClientFactory;
import com.yandex.strannik.internal.di.factory.SmsRetrieverFactory;
import com.yandex.strannik.internal.di.factory.PreferencesFactory;
import com.yandex.strannik.internal.di.factory.ProductionBackendFactory;
import com.yandex.strannik.internal.di.factory.ProductionUrlsFactory;
import com.yandex.strannik.internal.di.factory.ProvidersModule;
import com.yandex.strannik.internal.di.factory.ProvidersModule2;
import com.yandex.strannik.internal.di.factory.ProxyUrlFactory;
import com.yandex.strannik.internal.di.factory.PushHelperFactory;
import com.yandex.strannik.internal.di.factory.PushNotificationHelperFactory;
import com.yandex.strannik.internal.di.factory.PushServiceFactory;
import com.yandex.strannik.internal.di.factory.RcBackendFactory;
import com.yandex.strannik.internal.di.factory.RcUrlsFactory;
import com.yandex.strannik.internal.di.factory.ResponseParserFactory;
import com.yandex.strannik.internal.di.factory.ReusableHolderFactory;
import com.yandex.strannik.internal.di.factory.SocialBackendFactory;
import com.yandex.strannik.internal.di.factory.SsoControllerFactory;
import com.yandex.strannik.internal.di.factory.SsoManagerFactory;
import com.yandex.strannik.internal.di.factory.SyncHelperFactory;
import com.yandex.strannik.internal.di.factory.SyncSchedulerFactory;
import com.yandex.strannik.internal.di.factory.TeamTestUrlsFactory;
import com.yandex.strannik.internal.di.factory.TeamUrlsFactory;
import com.yandex.strannik.internal.di.factory.TestBackendFactory;
import com.yandex.strannik.internal.di.factory.TestProxyUrlFactory;
import com.yandex.strannik.internal.di.factory.TestUrlsFactory;
import com.yandex.strannik.internal.di.factory.TokenDatabaseFactory;
import com.yandex.strannik.internal.di.factory.CoreRequestFactory;
import com.yandex.strannik.internal.di.factory.TrackingWrapperFactory;
import com.yandex.strannik.internal.di.factory.TeamBackendFactory;
import com.yandex.strannik.internal.di.factory.TeamTestBackendFactory;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;
import com.yandex.strannik.internal.experiments.ExperimentsOverrides;
import com.yandex.strannik.internal.experiments.ExperimentsRequester;
import com.yandex.strannik.internal.helper.AccountAuthorizer;
import com.yandex.strannik.internal.helper.AccountProfileUpdater;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.helper.SsoBootstrapDependencies;
import com.yandex.strannik.internal.helper.SsoBootstrapDependenciesFactory;
import com.yandex.strannik.internal.helper.SsoBootstrapFactory;
import com.yandex.strannik.internal.helper.SsoBootstrapper;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.k.request.PassportUrls;
import com.yandex.strannik.internal.provider.AccountOperations;
import com.yandex.strannik.internal.push.PushComponents;
import com.yandex.strannik.internal.push.PushNotificationHelper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.smsretriever.PhoneHintHelper;
import com.yandex.strannik.internal.social.SocialBackend;
import com.yandex.strannik.internal.sso.SsoAccountsStore;
import com.yandex.strannik.internal.sso.SsoAccountsStoreFactory;
import com.yandex.strannik.internal.sso.SsoLauncher;
import com.yandex.strannik.internal.sso.SsoManager;
import com.yandex.strannik.internal.sso.SsoPackageChecker;
import com.yandex.strannik.internal.sso.SsoPackageCheckerFactory;
import com.yandex.strannik.internal.sso.SsoBootstrapHelper;
import com.yandex.strannik.internal.sso.SsoStateFactory;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncerFactory;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncingHelperFactory;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.ClientTokenHolder;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.strannik.internal.ui.domik.background.BackgroundLoader;

import inject.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds every provider as a public field. All of them except authUrlBuilderProvider are assigned
 * in initialize, so a field read before the constructor finishes is still null.
 */
public final class DaggerAppComponent implements Component {
  /**
   * Returns the Builder's Context on every get(). Many of the storage, sync, SSO and UI factories
   * below receive this one provider.
   */
  public Provider<Context> contextProvider;

  // The account authenticator and the sync adapter the SDK's services bind to.
  public Provider<com.yandex.strannik.internal.core.auth.PassportAccountAuthenticator> authenticatorProvider;

  /**
   * Built on the first get() from the Context and the AccountsRetriever, then reused.
   */
  public Provider<com.yandex.strannik.internal.core.sync.PassportSyncAdapter> syncAdapterProvider;

  /**
   * AccountsCache from PreferencesFactory with the first module. The token, SSO bootstrap,
   * coordinator, loader and client token factories share this one instance.
   */
  public Provider<AccountsCache> accountsProvider;

  /**
   * TokenDatabase from TokenDatabaseFactory. The stash, TokenProvider, token dropper and account
   * dependencies reach stored tokens through it.
   */
  public Provider<TokenDatabase> cacheProvider;

  /**
   * Wraps builder.config. The HTTP client, proxy URL, device ID, push checker and SSO manager
   * factories are configured from it.
   */
  public Provider<AccountRequest> environmentProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The reporter passed to the Builder. It goes only to MetricaLoggerFactory, which turns it into
   * the AuthEnvironment.
   */
  public Provider<IReporterInternal> reporterProvider;

  /**
   * TimeUtils from ReusableHolderFactory. That factory takes only the empty module, so TimeUtils
   * depends on nothing else in the graph.
   */
  public Provider<TimeUtils> timeUtilsProvider;

  public Provider<ExperimentsHolder> experimentsProvider;

  /**
   * Built from the reporter and the ExperimentsHolder. Response parsing, request tracking, event
   * reporting and DomikTracker are all built on top of it.
   */
  public Provider<AuthEnvironment> authEnvironmentProvider;

  public Provider<ResponseParser> responseParserProvider;

  public Provider<TrackingWrapper> trackingWrapperProvider;

  public Provider<String> proxyUrlProvider;

  public Provider<String> testProxyUrlProvider;

  /**
   * Only keys 1 and 3 are present, filled by the proxy and test-proxy URL providers. Only the
   * production and test backend factories receive this map.
   */
  public Provider<Map<Integer, String>> urlMapProvider;

  public Provider<DeviceIdHolder> deviceIdHolderProvider;

  public Provider<ApiRequester> productionBackendProvider;

  public Provider<ApiRequester> yateamBackendProvider;

  public Provider<ApiRequester> testBackendProvider;

  public Provider<ApiRequester> yateamTestBackendProvider;

  public Provider<ApiRequester> rcBackendProvider;

  /**
   * Keys 1 to 5 select one backend each. The URL map below uses the same keys, so key 2 yields
   * both the team backend and the team URLs.
   */
  public Provider<Map<Integer, ApiRequester>> backendMapProvider;

  public Provider<PassportUrls> productionUrlsProvider;

  public Provider<PassportUrls> testUrlsProvider;

  public Provider<PassportUrls> teamUrlsProvider;

  public Provider<PassportUrls> teamTestUrlsProvider;

  public Provider<PassportUrls> rcUrlsProvider;

  public Provider<Map<Integer, PassportUrls>> urlsMapProvider;

  /**
   * Combines the backend and URL maps. The authUrlBuilderProvider lambda reads this field only
   * when get() is called. A direct read in that field initializer would capture null, because
   * initializers run before initialize assigns this field.
   */
  public Provider<EnvironmentRegistry> environmentRegistryProvider;

  /** The sign-in screen's logo link: the sign-in service's page of an environment. */
  public final Provider<com.yandex.strannik.internal.country.AuthUrlBuilder> authUrlBuilderProvider =
      () -> new com.yandex.strannik.internal.country.AuthUrlBuilder(environmentRegistryProvider.get());

  public Provider<AccountPreferences> accountPreferencesProvider;

  public Provider<AccountsStorage> accountsStorageProvider;

  public Provider<EventReporter> eventReporterProvider;

  /**
   * AccountsRepository from AccountManagerFactory. It is a different object from the
   * AccountRepository in accountRepositoryProvider, which wraps this one together with the
   * AccountsAnnouncer.
   */
  public Provider<AccountsRepository> accountsRepositoryProvider;

  public Provider<SyncScheduler> syncSchedulerProvider;

  public Provider<LoginAccountsAnnouncer> loginAccountsAnnouncerProvider;

  /**
   * Assigned twice in initialize: first a DelegateFactory placeholder, then the DoubleCheck
   * provider once the AccountsAnnouncer provider exists.
   */
  public Provider<AccountsCoordinator> accountsCoordinatorProvider;

  public Provider<PushNotificationsChecker> pushNotificationsCheckerProvider;

  public Provider<SelfAnnouncer> selfAnnouncerProvider;

  public Provider<SsoPackageChecker> ssoPackageCheckerProvider;

  public Provider<ExperimentsOverrides> experimentsOverridesProvider;

  public Provider<ExperimentsFlags> experimentsFlagsProvider;

  public Provider<SsoManager> ssoManagerProvider;

  public Provider<SsoAccountsStore> ssoAccountsStoreProvider;

  public Provider<AccountsAnnouncer> accountsAnnouncerProvider;

  /**
   * AccountRepository from AnnouncingHelperFactory. The token store, syncer, stash, linkage and
   * many helper factories read accounts through it.
   */
  public Provider<AccountRepository> accountRepositoryProvider;

  public Provider<AccountsLoader> accountsLoaderProvider;

  public Provider<TokenStore> tokenStoreProvider;

  public Provider<AccountsSyncer> accountsSyncerProvider;

  public Provider<SsoBootstrapper> ssoBootstrapperProvider;

  public Provider<SsoAnnouncer> ssoAnnouncerProvider;

  /**
   * Also typed SsoAnnouncer, but built by SsoAnnouncingHelperFactory on top of
   * ssoAnnouncerProvider, the package checker and the SSO accounts store.
   */
  public Provider<SsoAnnouncer> ssoAnnouncingHelperProvider;

  public Provider<AccountsStash> accountsStashProvider;

  /**
   * Produces an SsoBootstrapHelper from SsoStateFactory. Its only consumer is the
   * SsoBootstrapDependencies factory.
   */
  public Provider<SsoBootstrapHelper> ssoStateProvider;

  public Provider<SsoBootstrapDependencies> ssoBootstrapDependenciesProvider;

  /**
   * AccountsRetriever built by ReporterFactory from the AccountsLoader and the SSO bootstrap
   * dependencies. Most helpers, the sync adapter and AccountOperations read accounts through it.
   */
  public Provider<AccountsRetriever> accountsRetrieverProvider;

  public Provider<TokenProvider> tokenProviderProvider;

  public Provider<AuthFlow> authFlowProvider;

  public Provider<AccountOperator> accountOperatorProvider;

  public Provider<AccountsTracker> accountsTrackerProvider;

  public Provider<LinkageStorage> linkageStorageProvider;

  public Provider<LinkageRefresher> linkageRefresherProvider;

  public Provider<AccountsHelper> accountsHelperProvider;

  public Provider<SyncHelper> syncHelperProvider;

  public Provider<MailishLoginHelper> mailishLoginHelperProvider;

  public Provider<AutoLoginHelper> autoLoginHelperProvider;

  public Provider<AccountTokenDropper> accountTokenDropperProvider;

  public Provider<PushNotificationHelper> pushNotificationHelperProvider;

  public Provider<AccountContextHolder> accountContextHolderProvider;

  public Provider<LinkRequester> linkRequesterProvider;

  public Provider<AccountLinker> accountLinkerProvider;

  public Provider<LinkageHolder> linkageHolderProvider;

  public Provider<LocaleInfo> localeInfoProvider;

  public Provider<AccountProfileUpdater> accountProfileUpdaterProvider;

  public Provider<AccountAuthorizer> accountAuthorizerProvider;

  public Provider<AccountOperations> accountOperationsProvider;

  public Provider<SocialBackend> socialBackendProvider;

  /**
   * BitmapLoader built on the same OkHttpClient provider that the five backends use.
   */
  public Provider<BitmapLoader> bitmapLoaderProvider;

  public AccountRequest appComponentFactory;

  public Provider<DeviceDataSender> deviceDataSenderProvider;

  public Provider<AuthSdkClient> authSdkClientProvider;

  public Provider<PhoneHintHelper> phoneHintHelperProvider;

  /**
   * ClientTokenHolder from the first module and the AccountsCache. PushComponents is its only
   * consumer.
   */
  public Provider<ClientTokenHolder> clientTokenHolderProvider;

  public Provider<PushComponents> pushComponentsProvider;

  /**
   * Read only by getExperimentsConfig, so it is built the first time that method creates the
   * config.
   */
  public Provider<ExperimentsRequester> experimentsRequesterProvider;

  public Provider<BackgroundLoader> backgroundLoaderProvider;

  public Provider<DomikTracker> domikTrackerProvider;

  public Provider<BindPhoneInteractor> bindPhoneInteractorProvider;

  public Provider<AccountDependencies> accountDependenciesProvider;

  /**
   * Built from the package checker and ssoAnnouncerProvider, not from ssoAnnouncingHelperProvider,
   * although both produce SsoAnnouncer.
   */
  public Provider<SsoLauncher> ssoLauncherProvider;

  /**
   * Wires every provider in one pass. Only factories and wrappers are created here. The first
   * get() on a provider builds its object and, in turn, the objects it depends on.
   */
  public DaggerAppComponent(Builder builder, byte unused) {
    this.initialize(builder);
  }

  /**
   * Order matters. Each factory receives the provider fields' values at the moment it is
   * constructed, so a field must be assigned before any line that passes it. For example,
   * okHttpClientProvider is set before the five backend factories; moving it below them would hand
   * them null. The three placeholder fields meet this rule by being assigned a DelegateFactory
   * early.
   */
  private void initialize(final Builder builder) {
    // Context, reporter and config are fixed values supplied by the caller, so they are wrapped
    // with InstanceFactory rather than DoubleCheck.
    this.contextProvider = InstanceFactory.create(builder.context);
    this.accountsProvider = DoubleCheck.provider(new PreferencesFactory(builder.component, contextProvider));
    this.cacheProvider = DoubleCheck.provider(new TokenDatabaseFactory(builder.component, contextProvider));
    this.environmentProvider = InstanceFactory.create(builder.config);
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(builder.module, environmentProvider));
    this.reporterProvider = InstanceFactory.create(builder.reporter);
    this.timeUtilsProvider = DoubleCheck.provider(new ReusableHolderFactory(builder.environment));
    // The ExperimentsHolder comes before MetricaLoggerFactory, which needs it to build the
    // AuthEnvironment. The parser and tracking wrapper on the following lines need that
    // AuthEnvironment.
    this.experimentsProvider = DoubleCheck.provider(new ExperimentsFactory(builder.environment, contextProvider, timeUtilsProvider));
    this.authEnvironmentProvider = DoubleCheck.provider(new MetricaLoggerFactory(builder.environment, reporterProvider, experimentsProvider));
    this.responseParserProvider = DoubleCheck.provider(new ResponseParserFactory(builder.module, authEnvironmentProvider, timeUtilsProvider));
    this.trackingWrapperProvider = DoubleCheck.provider(new TrackingWrapperFactory(builder.module, authEnvironmentProvider));
    this.proxyUrlProvider = DoubleCheck.provider(new ProxyUrlFactory(builder.module, environmentProvider));
    this.testProxyUrlProvider = DoubleCheck.provider(new TestProxyUrlFactory(builder.module));
    // builder(2) sizes the map for its two entries. Both entries are memoized providers, so every
    // map get() yields the same two URL strings under keys 1 and 3.
    this.urlMapProvider = MapFactory.<Integer, String>builder(2).put(1, proxyUrlProvider).put(3, testProxyUrlProvider).build();
    this.deviceIdHolderProvider = DoubleCheck.provider(new AccountHelperFactory(builder.environment, contextProvider, environmentProvider));
    // The production and test backends take the proxy URL map and the device ID holder. The team,
    // team-test and rc backends are built without the URL map.
    this.productionBackendProvider = DoubleCheck.provider(new ProductionBackendFactory(builder.module, okHttpClientProvider, responseParserProvider, trackingWrapperProvider, urlMapProvider, deviceIdHolderProvider));
    this.yateamBackendProvider = DoubleCheck.provider(new TeamBackendFactory(builder.module, okHttpClientProvider, responseParserProvider, trackingWrapperProvider, deviceIdHolderProvider));
    this.testBackendProvider = DoubleCheck.provider(new TestBackendFactory(builder.module, okHttpClientProvider, responseParserProvider, trackingWrapperProvider, urlMapProvider, deviceIdHolderProvider));
    this.yateamTestBackendProvider = DoubleCheck.provider(new TeamTestBackendFactory(builder.module, okHttpClientProvider, responseParserProvider, trackingWrapperProvider, deviceIdHolderProvider));
    this.rcBackendProvider = DoubleCheck.provider(new RcBackendFactory(builder.module, okHttpClientProvider, responseParserProvider, trackingWrapperProvider, deviceIdHolderProvider));
    // Registers backends under keys 1 to 5 so EnvironmentRegistry can pick one by integer. All
    // five backend providers must already be assigned above this line.
    this.backendMapProvider = MapFactory.<Integer, ApiRequester>builder(5).put(1, productionBackendProvider).put(2, yateamBackendProvider).put(3, testBackendProvider).put(4, yateamTestBackendProvider).put(5, rcBackendProvider).build();
    this.productionUrlsProvider = DoubleCheck.provider(new ProductionUrlsFactory(builder.module));
    this.testUrlsProvider = DoubleCheck.provider(new TestUrlsFactory(builder.module));
    this.teamUrlsProvider = DoubleCheck.provider(new TeamUrlsFactory(builder.module));
    this.teamTestUrlsProvider = DoubleCheck.provider(new TeamTestUrlsFactory(builder.module));
    this.rcUrlsProvider = DoubleCheck.provider(new RcUrlsFactory(builder.module));
    // Keys are put in the order 1, 3, 2, 4, 5, but they match the backend map key for key: 3 is
    // test and 2 is team in both maps.
    this.urlsMapProvider = MapFactory.<Integer, PassportUrls>builder(5).put(1, productionUrlsProvider).put(3, testUrlsProvider).put(2, teamUrlsProvider).put(4, teamTestUrlsProvider).put(5, rcUrlsProvider).build();
    // Built from both maps. Every factory that takes environmentRegistryProvider reaches the
    // backends and URLs through this one shared registry.
    this.environmentRegistryProvider = DoubleCheck.provider(new PassportMapsFactory(builder.module, backendMapProvider, urlsMapProvider));
    this.accountPreferencesProvider = DoubleCheck.provider(new AccountPreferencesFactory(builder.component, contextProvider));
    // AccountsStorage reads AccountPreferences, so the preferences provider is assigned on the
    // line just before it.
    this.accountsStorageProvider = DoubleCheck.provider(new AccountsStorageFactory(contextProvider, accountPreferencesProvider));
    this.eventReporterProvider = DoubleCheck.provider(new StorageFactory(builder.environment, authEnvironmentProvider));
    // AccountsRepository needs storage, preferences and the EventReporter, so all three are
    // assigned above it.
    this.accountsRepositoryProvider = DoubleCheck.provider(new AccountManagerFactory(builder.environment, contextProvider, accountsStorageProvider, eventReporterProvider, accountPreferencesProvider));
    this.syncSchedulerProvider = DoubleCheck.provider(new SyncSchedulerFactory(builder.environment, contextProvider));
    this.loginAccountsAnnouncerProvider = DoubleCheck.provider(new LoginAccountsAnnouncerFactory(contextProvider, timeUtilsProvider, eventReporterProvider));
    // Cyclic dependencies start as delegates and are bound further below.
    this.accountsCoordinatorProvider = new DelegateFactory<>();
    // The push checker feeds both AccountsAnnouncer and AccountOperations, so it must exist before
    // the announcer is built.
    this.pushNotificationsCheckerProvider = DoubleCheck.provider(new PushHelperFactory(builder.environment, contextProvider, environmentProvider));
    this.selfAnnouncerProvider = DoubleCheck.provider(new AnnouncerFactory(builder.environment, contextProvider));
    this.ssoPackageCheckerProvider = DoubleCheck.provider(new SsoPackageCheckerFactory(contextProvider, eventReporterProvider));
    this.experimentsOverridesProvider = DoubleCheck.provider(new ExperimentsStoreFactory(builder.environment, contextProvider));
    this.experimentsFlagsProvider = DoubleCheck.provider(new ExperimentsHolderFactory(builder.environment, experimentsProvider, experimentsOverridesProvider));
    this.ssoManagerProvider = DoubleCheck.provider(new SsoManagerFactory(builder.environment, environmentProvider, experimentsFlagsProvider));
    this.ssoAccountsStoreProvider = DoubleCheck.provider(new SsoAccountsStoreFactory(contextProvider, eventReporterProvider));
    // Placeholder. AnnouncingHelperFactory on the next line needs an AccountsAnnouncer provider,
    // yet the real announcer is built from SSO objects that depend on AccountRepository through
    // the token store.
    this.accountsAnnouncerProvider = new DelegateFactory<>();
    // The placeholder is passed here. Anything that announces through AccountRepository reaches
    // the real announcer only after the setDelegate call below.
    this.accountRepositoryProvider = DoubleCheck.provider(new AnnouncingHelperFactory(builder.environment, accountsRepositoryProvider, accountsAnnouncerProvider));
    // Placeholder for AccountsLoader. The token store, syncer and SsoAnnouncer below receive it,
    // while the real loader needs the coordinator, which in turn needs the announcer.
    this.accountsLoaderProvider = new DelegateFactory<>();
    this.tokenStoreProvider = DoubleCheck.provider(new TokenStoreFactory(accountRepositoryProvider, accountsLoaderProvider, eventReporterProvider));
    this.accountsSyncerProvider = DoubleCheck.provider(new AccountsSyncerFactory(contextProvider, accountsLoaderProvider, accountRepositoryProvider, eventReporterProvider));
    this.ssoBootstrapperProvider = DoubleCheck.provider(new SsoBootstrapFactory(accountsProvider, timeUtilsProvider));
    // SsoAnnouncer joins the token store, syncer, loader placeholder, bootstrapper, SSO store and
    // SSO manager. The helper on the next line and AccountsAnnouncer are layered on top of it.
    this.ssoAnnouncerProvider = DoubleCheck.provider(new SsoAnnouncerFactory(tokenStoreProvider, accountsSyncerProvider, accountsLoaderProvider, ssoBootstrapperProvider, ssoAccountsStoreProvider, ssoManagerProvider, eventReporterProvider));
    this.ssoAnnouncingHelperProvider = DoubleCheck.provider(new SsoAnnouncingHelperFactory(contextProvider, ssoPackageCheckerProvider, ssoManagerProvider, eventReporterProvider, ssoAccountsStoreProvider, ssoAnnouncerProvider));
    // The placeholder must be captured before the next line overwrites the field. Casting after
    // that would throw ClassCastException, because the field would then hold the DoubleCheck
    // provider.
    DelegateFactory<AccountsAnnouncer> accountsAnnouncerDelegate = (DelegateFactory<AccountsAnnouncer>) accountsAnnouncerProvider;
    // AccountsAnnouncer still receives the coordinator as a placeholder. Every other provider it
    // needs is already real.
    this.accountsAnnouncerProvider = DoubleCheck.provider(new AccountsAnnouncerFactory(loginAccountsAnnouncerProvider, accountsCoordinatorProvider, pushNotificationsCheckerProvider, selfAnnouncerProvider, ssoAnnouncingHelperProvider, ssoBootstrapperProvider));
    // Points the placeholder at the real provider. Every factory that received the placeholder,
    // AccountRepository's included, now resolves to this same memoized announcer.
    accountsAnnouncerDelegate.setDelegate(accountsAnnouncerProvider);
    DelegateFactory<AccountsCoordinator> accountsCoordinatorDelegate = (DelegateFactory<AccountsCoordinator>) accountsCoordinatorProvider;
    // The coordinator receives the real announcer provider. Binding the coordinator placeholder
    // next completes the announcer's own dependency on it.
    this.accountsCoordinatorProvider = DoubleCheck.provider(new AccountsManagerFactory(builder.environment, accountsRepositoryProvider, accountsProvider, syncSchedulerProvider, accountsAnnouncerProvider, accountPreferencesProvider, eventReporterProvider));
    accountsCoordinatorDelegate.setDelegate(accountsCoordinatorProvider);
    // AccountsStash is built before the loader because AccountsLoaderFactory needs it.
    this.accountsStashProvider = DoubleCheck.provider(new CoreLoginFactory(builder.environment, accountRepositoryProvider, environmentRegistryProvider, cacheProvider, eventReporterProvider));
    DelegateFactory<AccountsLoader> accountsLoaderDelegate = (DelegateFactory<AccountsLoader>) accountsLoaderProvider;
    // The real loader needs the coordinator bound just above and the stash. After the next line
    // binds it, the token store, syncer and SsoAnnouncer resolve to this loader.
    this.accountsLoaderProvider = DoubleCheck.provider(new AccountsLoaderFactory(accountsRepositoryProvider, accountsProvider, accountsCoordinatorProvider, accountsStashProvider, eventReporterProvider, timeUtilsProvider));
    accountsLoaderDelegate.setDelegate(accountsLoaderProvider);
    this.ssoStateProvider = DoubleCheck.provider(new SsoStateFactory(ssoPackageCheckerProvider, ssoAnnouncingHelperProvider, ssoAnnouncerProvider));
    this.ssoBootstrapDependenciesProvider = DoubleCheck.provider(new SsoBootstrapDependenciesFactory(contextProvider, accountPreferencesProvider, ssoStateProvider, ssoManagerProvider));
    // ReporterFactory builds the AccountsRetriever from the now-bound loader and the SSO bootstrap
    // dependencies. Many factories after this line take this retriever.
    this.accountsRetrieverProvider = DoubleCheck.provider(new ReporterFactory(builder.environment, accountsLoaderProvider, ssoBootstrapDependenciesProvider));
    this.tokenProviderProvider = DoubleCheck.provider(new CoreRequestFactory(builder.environment, accountsProvider, cacheProvider, environmentRegistryProvider, accountRepositoryProvider, deviceIdHolderProvider));
    this.authFlowProvider = DoubleCheck.provider(new AuthManagerFactory(builder.environment, contextProvider, accountsRetrieverProvider, tokenProviderProvider));
    this.accountOperatorProvider = DoubleCheck.provider(new AccountSnapshotFactory(builder.environment, accountRepositoryProvider, environmentRegistryProvider, timeUtilsProvider));
    this.accountsTrackerProvider = DoubleCheck.provider(new CoreHelperFactory(builder.environment, accountRepositoryProvider, environmentRegistryProvider));
    this.linkageStorageProvider = DoubleCheck.provider(new LinkageStorageFactory(builder.environment, accountRepositoryProvider));
    this.linkageRefresherProvider = DoubleCheck.provider(new LinkageRefresherFactory(environmentRegistryProvider, linkageStorageProvider));
    // ClientAuthFactory builds AccountsHelper from seven providers, so the operator, tracker,
    // stash, linkage refresher and retriever must all be assigned above it.
    this.accountsHelperProvider = DoubleCheck.provider(new ClientAuthFactory(builder.environment, contextProvider, accountsRepositoryProvider, accountOperatorProvider, accountsTrackerProvider, accountsStashProvider, linkageRefresherProvider, accountsRetrieverProvider));
    // SyncHelper depends on AccountsHelper, which is why it comes right after it.
    this.syncHelperProvider = DoubleCheck.provider(new SyncHelperFactory(builder.environment, contextProvider, accountsHelperProvider));
    this.mailishLoginHelperProvider = DoubleCheck.provider(new TokenFactory(builder.environment, environmentRegistryProvider, tokenStoreProvider, environmentProvider, contextProvider, accountsProvider));
    this.autoLoginHelperProvider = DoubleCheck.provider(new AutoLoginHelperFactory(builder.environment, tokenProviderProvider, accountPreferencesProvider, environmentProvider));
    this.accountTokenDropperProvider = DoubleCheck.provider(new CoreSessionFactory(builder.environment, accountsProvider, cacheProvider, eventReporterProvider));
    this.pushNotificationHelperProvider = DoubleCheck.provider(new PushNotificationHelperFactory(builder.environment, contextProvider, accountsRetrieverProvider, eventReporterProvider));
    this.accountContextHolderProvider = DoubleCheck.provider(new AccountContextHolderFactory(builder.environment, accountsRetrieverProvider, timeUtilsProvider));
    this.linkRequesterProvider = DoubleCheck.provider(new LinkRequesterFactory(builder.environment, accountsRetrieverProvider, timeUtilsProvider, linkageStorageProvider));
    this.accountLinkerProvider = DoubleCheck.provider(new AccountLinkerFactory(builder.environment, accountsRetrieverProvider, accountRepositoryProvider, environmentRegistryProvider, linkageStorageProvider));
    this.linkageHolderProvider = DoubleCheck.provider(new LinkageHolderFactory(builder.environment, accountsRetrieverProvider, linkageStorageProvider));
    this.localeInfoProvider = DoubleCheck.provider(new LocaleInfoFactory(builder.environment, contextProvider, deviceIdHolderProvider, accountsRepositoryProvider, accountsRetrieverProvider, experimentsProvider));
    this.accountProfileUpdaterProvider = DoubleCheck.provider(new AccountProfileUpdaterFactory(builder.environment, contextProvider, accountsRetrieverProvider, environmentRegistryProvider, accountsHelperProvider, accountPreferencesProvider, timeUtilsProvider));
    this.accountAuthorizerProvider = DoubleCheck.provider(new NetworkClientFactory(builder.environment, contextProvider, environmentRegistryProvider, accountsRetrieverProvider));
    // AccountOperations gathers nearly every account, token, push, linkage and locale helper
    // defined above, so it has to be wired after all of them.
    this.accountOperationsProvider = DoubleCheck.provider(new ProviderFactory(builder.environment, accountPreferencesProvider, accountsRetrieverProvider, accountRepositoryProvider, environmentRegistryProvider, environmentProvider, mailishLoginHelperProvider, autoLoginHelperProvider, eventReporterProvider, tokenProviderProvider, accountTokenDropperProvider, pushNotificationHelperProvider, pushNotificationsCheckerProvider, accountContextHolderProvider, linkRequesterProvider, accountLinkerProvider, linkageHolderProvider, localeInfoProvider,
        accountsSyncerProvider, accountProfileUpdaterProvider, linkageRefresherProvider, accountAuthorizerProvider));
    // SocialBackend and BitmapLoader come from the second module, the same one that supplies the
    // networking objects.
    this.socialBackendProvider = DoubleCheck.provider(new SocialBackendFactory(builder.module, eventReporterProvider, contextProvider));
    this.bitmapLoaderProvider = DoubleCheck.provider(new NetworkClientFactory2(builder.module, okHttpClientProvider));
    this.appComponentFactory = builder.config;
    this.deviceDataSenderProvider = DoubleCheck.provider(new AuthStateFactory(builder.environment, accountsRepositoryProvider, eventReporterProvider, deviceIdHolderProvider));
    this.authSdkClientProvider = DoubleCheck.provider(new AuthSdkFactory(builder.environment, accountsRetrieverProvider));
    DoubleCheck.provider(new TokenHelperFactory(builder.environment, accountsProvider, environmentRegistryProvider, eventReporterProvider));
    this.phoneHintHelperProvider = DoubleCheck.provider(new SmsRetrieverFactory(builder.environment, contextProvider, accountPreferencesProvider));
    // Placed just before PushComponents, the one factory that reads it.
    this.clientTokenHolderProvider = DoubleCheck.provider(new ClientTokenHolderFactory(builder.component, accountsProvider));
    this.pushComponentsProvider = DoubleCheck.provider(new PushServiceFactory(builder.environment, environmentProvider, clientTokenHolderProvider, accountsRetrieverProvider, accountRepositoryProvider, environmentRegistryProvider));
    this.experimentsRequesterProvider = DoubleCheck.provider(new ExperimentsProviderFactory(builder.environment, environmentRegistryProvider, experimentsProvider, deviceIdHolderProvider, eventReporterProvider));
    this.backgroundLoaderProvider = DoubleCheck.provider(new BackgroundFactory(builder.environment, contextProvider));
    this.domikTrackerProvider = DoubleCheck.provider(new DomikTrackerFactory(builder.environment, authEnvironmentProvider));
    this.bindPhoneInteractorProvider = DoubleCheck.provider(new BindPhoneFactory(builder.environment, environmentRegistryProvider, accountsRetrieverProvider, accountRepositoryProvider));
    this.accountDependenciesProvider = DoubleCheck.provider(new AccountProviderFactory(builder.environment, contextProvider, accountPreferencesProvider, accountsProvider, eventReporterProvider, environmentProvider, cacheProvider));
    // The authenticator needs only the Context. DoubleCheck makes every caller of this provider
    // share one instance.
    this.authenticatorProvider = DoubleCheck.provider(
        () -> new com.yandex.strannik.internal.core.auth.PassportAccountAuthenticator(contextProvider.get()));
    // The lambda fetches the Context and the retriever on the first get(), not while wiring. By
    // then both fields are assigned.
    this.syncAdapterProvider = DoubleCheck.provider(
        () -> new com.yandex.strannik.internal.core.sync.PassportSyncAdapter(contextProvider.get(), accountsRetrieverProvider.get()));
    // SsoLauncher is the last provider wired, and no other factory takes it as input.
    this.ssoLauncherProvider = DoubleCheck.provider(new SsoControllerFactory(builder.environment, ssoPackageCheckerProvider, ssoAnnouncerProvider));
  }

  /**
   * Each accessor returns its provider's memoized instance, so repeated calls, and sibling
   * accessors over the same provider, give the same object.
   */
  @Override
  public final PhoneHintHelper getSmsRetrieverHelper() {
    return phoneHintHelperProvider.get();
  }

  @Override
  public final ExperimentsHolder experiments() {
    return experimentsProvider.get();
  }

  /**
   * ExperimentsFlags combine the ExperimentsHolder with ExperimentsOverrides. getExperimentsSchema
   * returns the same object.
   */
  @Override
  public final ExperimentsFlags getExperimentsFlags() {
    return experimentsFlagsProvider.get();
  }

  @Override
  public final DomikTracker domikTracker() {
    return domikTrackerProvider.get();
  }

  /**
   * Returns the EnvironmentRegistry, the same object that getClientChooser and
   * getEnvironmentRegistry return.
   */
  @Override
  public final EnvironmentRegistry getPreferences() {
    return environmentRegistryProvider.get();
  }

  @Override
  public final AccountOperations providerAccessManagerFactory() {
    return accountOperationsProvider.get();
  }

  @Override
  public final MailishLoginHelper mailishLoginHelper() {
    return mailishLoginHelperProvider.get();
  }

  /**
   * Returns the same EventReporter as getPassportDependencies and getEventReporter.
   */
  @Override
  public final EventReporter reporter() {
    return eventReporterProvider.get();
  }

  @Override
  public final AuthEnvironment authEnvironment() {
    return authEnvironmentProvider.get();
  }

  /**
   * Returns the AccountsRetriever, shared with getAccountsRetriever.
   */
  @Override
  public final AccountsRetriever getAccountsSaver() {
    return accountsRetrieverProvider.get();
  }

  /**
   * Returns the AccountRepository, not the AccountsRepository. The two are different objects from
   * different factories.
   */
  @Override
  public final AccountRepository getUiHelper() {
    return accountRepositoryProvider.get();
  }

  /**
   * Returns the BitmapLoader, shared with getBitmapLoader.
   */
  @Override
  public final BitmapLoader getAnnouncer() {
    return bitmapLoaderProvider.get();
  }

  // Accessors under the names the fragments, view models and tasks call.
  public final EventReporter getPassportDependencies() {
    return eventReporterProvider.get();
  }

  /**
   * Same instance as reporter() and getPassportDependencies().
   */
  public final EventReporter getEventReporter() {
    return eventReporterProvider.get();
  }

  /**
   * getAuthHelper and getDomikTracker both return the one DomikTracker built from the
   * AuthEnvironment.
   */
  public final DomikTracker getAuthHelper() {
    return domikTrackerProvider.get();
  }

  public final DomikTracker getDomikTracker() {
    return domikTrackerProvider.get();
  }

  /**
   * getSyncHelper, getLoginHelper and getMailishLoginHelper all return the one MailishLoginHelper.
   */
  public final MailishLoginHelper getSyncHelper() {
    return mailishLoginHelperProvider.get();
  }

  public final MailishLoginHelper getLoginHelper() {
    return mailishLoginHelperProvider.get();
  }

  public final MailishLoginHelper getMailishLoginHelper() {
    return mailishLoginHelperProvider.get();
  }

  public final EnvironmentRegistry getClientChooser() {
    return environmentRegistryProvider.get();
  }

  public final EnvironmentRegistry getEnvironmentRegistry() {
    return environmentRegistryProvider.get();
  }

  public final ExperimentsFlags getExperimentsSchema() {
    return experimentsFlagsProvider.get();
  }

  public final BitmapLoader getBitmapLoader() {
    return bitmapLoaderProvider.get();
  }

  public final AccountsRetriever getAccountsRetriever() {
    return accountsRetrieverProvider.get();
  }

  public final AccountRepository getAccountRepository() {
    return accountRepositoryProvider.get();
  }

  /**
   * Carries the inputs that initialize reads: three modules plus the Context, reporter and
   * AccountRequest. Every field must be set before the DaggerAppComponent constructor runs,
   * because initialize reads them only once.
   */
  public static final class Builder implements Component.Subcomponent {
    /**
     * Module used for the AccountsCache, token database, account preferences and client token
     * holder.
     */
    public ProvidersModule component;

    /**
     * Module used for networking: the HTTP client, parser, tracking wrapper, proxy URLs, backends,
     * URL sets, registry, social backend and bitmap loader.
     */
    public ProvidersModule2 module;

    /**
     * Passed to most other factories, including TimeUtils, experiments and the account helpers.
     */
    public EmptyModule environment;

    public Context context;

    public IReporterInternal reporter;

    public AccountRequest config;

    /**
     * Leaves every field null. The caller assigns them directly before building the component.
     */
    public Builder(byte unused) {
    }
  }

  /**
   * Built lazily by getExperimentsConfig. The field is volatile so that a thread seeing a non-null
   * value also sees the fully constructed config.
   */
  private volatile com.yandex.strannik.internal.experiments.ExperimentsConfig experimentsConfig;

  public com.yandex.strannik.internal.experiments.ExperimentsConfig getExperimentsConfig() {
    // This first check skips the lock once the config exists.
    if (experimentsConfig == null) {
      synchronized (this) {
        // Checked again under the lock, so two threads that both passed the first check create
        // only one ExperimentsConfig. The first creation also triggers the ExperimentsRequester's
        // first get().
        if (experimentsConfig == null) {
          experimentsConfig = new com.yandex.strannik.internal.experiments.ExperimentsConfig(experimentsRequesterProvider.get());
        }
      }
    }
    return experimentsConfig;
  }
}
