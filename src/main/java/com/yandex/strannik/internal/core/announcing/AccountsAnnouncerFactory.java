/*
 * Dagger factory that holds one provider per AccountsAnnouncer dependency. Each get call pulls a
 * value from every provider and passes them to the AccountsAnnouncer constructor in parameter
 * order. No instance is cached here, so whether callers share one announcer depends on how the
 * providers and this factory are wired.
 */
package com.yandex.strannik.internal.core.announcing;

import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.helper.SsoBootstrapper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;

/**
 * Factory of {@link AccountsAnnouncer}.
 */
public final class AccountsAnnouncerFactory implements dagger.internal.Factory {

    /**
     * Each provider is read only inside get, not at construction time, so the dependencies are
     * resolved lazily.
     */
    public final javax.inject.Provider<LoginAccountsAnnouncer> announcingHelperProvider;
    public final javax.inject.Provider<AccountsCoordinator> accountsBackuperProvider;
    public final javax.inject.Provider<PushNotificationsChecker> gcmSubscriberSchedulerProvider;
    public final javax.inject.Provider<SelfAnnouncer> selfAnnouncerProvider;
    public final javax.inject.Provider<SsoAnnouncer> ssoAnnouncerProvider;
    public final javax.inject.Provider<SsoBootstrapper> accountLastActionHelperProvider;

    public AccountsAnnouncerFactory(final javax.inject.Provider<LoginAccountsAnnouncer> announcingHelperProvider,
                                    final javax.inject.Provider<AccountsCoordinator> accountsBackuperProvider,
                                    final javax.inject.Provider<PushNotificationsChecker> gcmSubscriberSchedulerProvider,
                                    final javax.inject.Provider<SelfAnnouncer> selfAnnouncerProvider,
                                    final javax.inject.Provider<SsoAnnouncer> ssoAnnouncerProvider,
                                    final javax.inject.Provider<SsoBootstrapper> accountLastActionHelperProvider) {
        this.announcingHelperProvider = announcingHelperProvider;
        this.accountsBackuperProvider = accountsBackuperProvider;
        this.gcmSubscriberSchedulerProvider = gcmSubscriberSchedulerProvider;
        this.selfAnnouncerProvider = selfAnnouncerProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
        this.accountLastActionHelperProvider = accountLastActionHelperProvider;
    }

    /**
     * Returns Object because the Factory interface is used raw, so callers must cast the result to
     * AccountsAnnouncer. Every call builds a new instance.
     */
    @Override
    public final Object get() {
        return new AccountsAnnouncer(
                announcingHelperProvider.get(),
                accountsBackuperProvider.get(),
                gcmSubscriberSchedulerProvider.get(),
                selfAnnouncerProvider.get(),
                ssoAnnouncerProvider.get(),
                accountLastActionHelperProvider.get()
        );
    }
}
