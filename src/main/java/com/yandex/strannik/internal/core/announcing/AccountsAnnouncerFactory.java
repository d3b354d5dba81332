package com.yandex.strannik.internal.core.announcing;

import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.helper.AccountLastActionHelper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;

/**
 * Factory of {@link AccountsAnnouncer}.
 */
public final class AccountsAnnouncerFactory implements i1.c.c {

    /**
     * Suppliers of the constructor arguments, one per AccountsAnnouncer dependency; nothing is
     * fetched until get() is called.
     */
    public final l1.a.a<LoginAccountsAnnouncer> announcingHelperProvider;
    public final l1.a.a<AccountsCoordinator> accountsBackuperProvider;
    public final l1.a.a<PushNotificationsChecker> gcmSubscriberSchedulerProvider;
    public final l1.a.a<SelfAnnouncer> selfAnnouncerProvider;
    public final l1.a.a<SsoAnnouncer> ssoAnnouncerProvider;
    public final l1.a.a<AccountLastActionHelper> accountLastActionHelperProvider;

    public AccountsAnnouncerFactory(final l1.a.a<LoginAccountsAnnouncer> announcingHelperProvider,
                                    final l1.a.a<AccountsCoordinator> accountsBackuperProvider,
                                    final l1.a.a<PushNotificationsChecker> gcmSubscriberSchedulerProvider,
                                    final l1.a.a<SelfAnnouncer> selfAnnouncerProvider,
                                    final l1.a.a<SsoAnnouncer> ssoAnnouncerProvider,
                                    final l1.a.a<AccountLastActionHelper> accountLastActionHelperProvider) {
        this.announcingHelperProvider = announcingHelperProvider;
        this.accountsBackuperProvider = accountsBackuperProvider;
        this.gcmSubscriberSchedulerProvider = gcmSubscriberSchedulerProvider;
        this.selfAnnouncerProvider = selfAnnouncerProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
        this.accountLastActionHelperProvider = accountLastActionHelperProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new AccountsAnnouncer, calling get() on every field once, in
        // constructor parameter order. The return type is Object, so callers must cast the result.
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
