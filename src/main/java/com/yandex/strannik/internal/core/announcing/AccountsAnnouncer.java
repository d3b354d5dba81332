/*
 * Reports account changes to listeners inside this app, to other apps and to the SSO last-action
 * records. announceDifference asks the coordinator for an AccountChanges difference and sends each
 * derived AccountChange to this app's own package. When the difference has changes and the caller
 * says the stash changed, it also refreshes SSO last-action records for added, removed and updated
 * accounts, then triggers one SSO announce. announce and announceStashUpdating first run that
 * step, then send the login-accounts broadcast tagged with an analytics reason.
 */
package com.yandex.strannik.internal.core.announcing;

import com.yandex.strannik.internal.AccountChanges;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.helper.SsoBootstrapper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.sso.SsoAccount;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;

import java.util.ArrayList;
import java.util.List;

/**
 * Помогает оповестить подписчиков об изменении состояния аккаунтов.
 */
public final class AccountsAnnouncer {

    public final LoginAccountsAnnouncer announcingHelper;
    public final AccountsCoordinator accountsBackuper;
    public final PushNotificationsChecker gcmSubscriberScheduler;
    public final SelfAnnouncer selfAnnouncer;
    public final SsoAnnouncer ssoAnnouncer;
    public final SsoBootstrapper accountLastActionHelper;

    public AccountsAnnouncer(LoginAccountsAnnouncer announcingHelper,
                             AccountsCoordinator accountsBackuper,
                             PushNotificationsChecker gcmSubscriberScheduler,
                             SelfAnnouncer selfAnnouncer,
                             SsoAnnouncer ssoAnnouncer,
                             SsoBootstrapper accountLastActionHelper) {
        this.announcingHelper = announcingHelper;
        this.accountsBackuper = accountsBackuper;
        this.gcmSubscriberScheduler = gcmSubscriberScheduler;
        this.selfAnnouncer = selfAnnouncer;
        this.ssoAnnouncer = ssoAnnouncer;
        this.accountLastActionHelper = accountLastActionHelper;
    }

    /**
     * Passes true, so the SSO branch runs whenever the difference has changes; the external
     * broadcast reason is always STASH_UPDATING.
     */
    public final void announceStashUpdating() {
        announceDifference(true);
        announcingHelper.announce(AnalyticsEvents.Core.STASH_UPDATING);
    }

    /**
     * Отправка сообщения о доступности аккаунта для внешних приложений.
     *
     * @param reason причина события for analytics.
     */
    public final void announce(AnalyticsEvents.EventName reason, boolean stashChanged) {
        // The difference and its broadcasts are handled before the login broadcast, so both run in
        // that order on this thread.
        announceDifference(stashChanged);
        announcingHelper.announce(reason);
    }

    /**
     * Synchronized on this instance, so two callers never run backup and the broadcasts and record
     * writes that follow it at the same time.
     */
    public final synchronized void announceDifference(boolean stashChanged) {
        // The returned difference drives both the self broadcasts below and the SSO records; all
        // three of its lists are read.
        AccountChanges difference = accountsBackuper.backup();

        List<AccountChange> accountChanges = AccountChange.from(difference);
        for (AccountChange change : accountChanges) {
            selfAnnouncer.send(change);
        }

        // With stashChanged false, the self broadcasts above still go out, but no SSO record is
        // written and no SSO announce is sent.
        if (difference.hasChanges() && stashChanged) {
            // send backup to others
            List<AccountImpl> addedAccounts = new ArrayList<>();
            for (AccountRecord record : difference.added) {
                AccountInfo account = record.toAccount();
                // Records whose toAccount result is not an AccountImpl are left out of the SSO
                // bookkeeping.
                if (account instanceof AccountImpl) {
                    addedAccounts.add((AccountImpl) account);
                }
            }
            for (AccountImpl modernAccount : addedAccounts) {
                accountLastActionHelper.updateLastAction(modernAccount);
            }

            List<AccountImpl> removedAccounts = new ArrayList<>();
            for (AccountRecord record : difference.removed) {
                AccountInfo account = record.toAccount();
                if (account instanceof AccountImpl) {
                    removedAccounts.add((AccountImpl) account);
                }
            }
            for (AccountImpl modernAccount : removedAccounts) {
                SsoAccount lastAction = accountLastActionHelper.getLastAction(modernAccount.uid);

                // Reuses the timestamp of the stored last action if one exists, otherwise derives
                // it from the account, so the DELETE record keeps the same id value for that uid;
                // the current wall-clock time is stored separately as the record time.
                int ssoId = (lastAction != null)
                        ? lastAction.timestamp
                        : SsoBootstrapper.getTimestamp(modernAccount);

                accountLastActionHelper.saveLastAction(
                        new SsoAccount(
                                modernAccount.uid,
                                ssoId,
                                SsoAccount.Action.DELETE,
                                System.currentTimeMillis()
                        )
                );
            }

            List<AccountImpl> updatedAccounts = new ArrayList<>();
            for (AccountRecord record : difference.updated) {
                AccountInfo account = record.toAccount();
                if (account instanceof AccountImpl) {
                    updatedAccounts.add((AccountImpl) account);
                }
            }
            for (AccountImpl modernAccount : updatedAccounts) {
                accountLastActionHelper.updateLastAction(modernAccount);
            }

            // Sent once per call, after every added, removed and updated record has been written.
            ssoAnnouncer.announce(SsoAnnouncer.Reason.BACKUP);
        }
    }

}
