/*
 * Supplies AccountOperations objects, the widest object in this graph. get() calls each of the
 * twenty-one injected providers once, in field order, and passes all the results to a single
 * AccountOperations constructor. Several inputs have the same types that other factories here
 * produce, such as TokenProvider, AccountTokenDropper, PushNotificationsChecker, LocaleInfo,
 * AccountAuthorizer and EventReporter. So this factory sits above them and depends on their
 * bindings. The factory keeps nothing but its providers, so each call yields a separately
 * constructed object.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.autologin.AutoLoginHelper;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.AccountsSyncer;
import com.yandex.strannik.internal.core.linkage.AccountContextHolder;
import com.yandex.strannik.internal.core.linkage.AccountLinker;
import com.yandex.strannik.internal.core.linkage.LinkRequester;
import com.yandex.strannik.internal.core.linkage.LinkageHolder;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;
import com.yandex.strannik.internal.core.token.AccountTokenDropper;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.country.LocaleInfo;
import com.yandex.strannik.internal.helper.AccountAuthorizer;
import com.yandex.strannik.internal.helper.AccountProfileUpdater;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.provider.AccountOperations;
import com.yandex.strannik.internal.push.PushNotificationHelper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import inject.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    /**
     * Supplies AccountPreferences; storeProvider supplies AccountsRetriever, helperProvider
     * AccountRepository, clientProvider EnvironmentRegistry and accountProvider AccountRequest.
     */
    public final Provider<AccountPreferences> environmentProvider;
    public final Provider<AccountsRetriever> storeProvider;
    public final Provider<AccountRepository> helperProvider;
    public final Provider<EnvironmentRegistry> clientProvider;
    public final Provider<AccountRequest> accountProvider;
    /**
     * Supplies MailishLoginHelper, and repoProvider supplies AutoLoginHelper.
     */
    public final Provider<MailishLoginHelper> handlerProvider;
    public final Provider<AutoLoginHelper> repoProvider;
    public final Provider<EventReporter> storageProvider;
    public final Provider<TokenProvider> coreProvider;
    public final Provider<AccountTokenDropper> coreSessionProvider;
    /**
     * Supplies PushNotificationHelper; pushHelperProvider supplies PushNotificationsChecker, the
     * type PushHelperFactory builds.
     */
    public final Provider<PushNotificationHelper> pushProvider;
    public final Provider<PushNotificationsChecker> pushHelperProvider;
    /**
     * Supplies AccountContextHolder. Next, dispatcherProvider supplies LinkRequester,
     * callbackProvider AccountLinker and loggerProvider LinkageHolder.
     */
    public final Provider<AccountContextHolder> eventProvider;
    public final Provider<LinkRequester> dispatcherProvider;
    public final Provider<AccountLinker> callbackProvider;
    public final Provider<LinkageHolder> loggerProvider;
    public final Provider<LocaleInfo> localeProvider;
    public final Provider<AccountsSyncer> tokenProvider;
    /**
     * Supplies AccountProfileUpdater, and cacheProvider supplies LinkageRefresher.
     */
    public final Provider<AccountProfileUpdater> networkProvider;
    public final Provider<LinkageRefresher> cacheProvider;
    public final Provider<AccountAuthorizer> networkClientProvider;

    /**
     * The field names do not track their types. Watch coreProvider, which supplies TokenProvider,
     * while tokenProvider supplies AccountsSyncer. Also storageProvider supplies
     * EventReporter, coreSessionProvider AccountTokenDropper, localeProvider LocaleInfo and
     * networkClientProvider AccountAuthorizer. When wiring, check the type parameter, not the
     * name.
     */
    public ProviderFactory(EmptyModule module, Provider<AccountPreferences> environmentProvider, Provider<AccountsRetriever> storeProvider, Provider<AccountRepository> helperProvider, Provider<EnvironmentRegistry> clientProvider, Provider<AccountRequest> accountProvider, Provider<MailishLoginHelper> handlerProvider, Provider<AutoLoginHelper> repoProvider, Provider<EventReporter> storageProvider, Provider<TokenProvider> coreProvider, Provider<AccountTokenDropper> coreSessionProvider, Provider<PushNotificationHelper> pushProvider, Provider<PushNotificationsChecker> pushHelperProvider, Provider<AccountContextHolder> eventProvider, Provider<LinkRequester> dispatcherProvider, Provider<AccountLinker> callbackProvider, Provider<LinkageHolder> loggerProvider, Provider<LocaleInfo> localeProvider, Provider<AccountsSyncer> tokenProvider, Provider<AccountProfileUpdater> networkProvider, Provider<LinkageRefresher> cacheProvider, Provider<AccountAuthorizer> networkClientProvider) {
        // The assignments follow the parameter order, which matches the argument order used in
        // get(). Every parameter has a distinct type argument, so passing a provider of the wrong
        // type to this constructor fails to compile.
        this.environmentProvider = environmentProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
        this.accountProvider = accountProvider;
        this.handlerProvider = handlerProvider;
        this.repoProvider = repoProvider;
        this.storageProvider = storageProvider;
        this.coreProvider = coreProvider;
        this.coreSessionProvider = coreSessionProvider;
        this.pushProvider = pushProvider;
        this.pushHelperProvider = pushHelperProvider;
        this.eventProvider = eventProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.callbackProvider = callbackProvider;
        this.loggerProvider = loggerProvider;
        this.localeProvider = localeProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public final Object get() {
        // The order of the twenty-one arguments must match the AccountOperations constructor. They
        // are evaluated left to right, so if a later provider throws, the earlier ones have
        // already been called and no object is returned.
        AccountOperations accountOperations = new AccountOperations(this.environmentProvider.get(), this.storeProvider.get(), this.helperProvider.get(), this.clientProvider.get(), this.accountProvider.get(), this.handlerProvider.get(), this.repoProvider.get(), this.storageProvider.get(), this.coreProvider.get(), this.coreSessionProvider.get(), this.pushProvider.get(), this.pushHelperProvider.get(), this.eventProvider.get(), this.dispatcherProvider.get(), this.callbackProvider.get(), this.loggerProvider.get(), this.localeProvider.get(), this.tokenProvider.get(), this.networkProvider.get(), this.cacheProvider.get(), this.networkClientProvider.get());
        // A null result would raise NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(accountOperations, "Cannot return null from a non-@Nullable @Provides method");
        return accountOperations;
    }
}
