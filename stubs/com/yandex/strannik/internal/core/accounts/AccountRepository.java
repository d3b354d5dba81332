package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;

import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;

import java.util.List;

// Stand-in for the sign-in SDK's accounts updater (the maker's class, missing from the checkout):
// changes to stored accounts (master token, user data, stash values, removal) with the announcement
// of each change.
public final class AccountRepository {
    public final AccountsRepository accountsRepository;
    public final AccountsRepository accountManagerHelper;
    public final AccountsAnnouncer accountsAnnouncer;
    public final AccountsAnnouncer announcer;
    public final ChangesNotifier changesNotifier;
    public final ChangesNotifier updater;

    public AccountRepository(AccountsRepository accountsRepository, AccountsAnnouncer accountsAnnouncer) {
        this.accountsRepository = accountsRepository;
        this.accountManagerHelper = accountsRepository;
        this.accountsAnnouncer = accountsAnnouncer;
        this.announcer = accountsAnnouncer;
        this.changesNotifier = new ChangesNotifier();
        this.updater = changesNotifier;
    }

    /** Drops the master token of an account the backend refused. */
    public void invalidate(AccountInfo account) {
        invalidate(account.getAccount());
    }

    public void invalidate(Account account) {
        accountsRepository.updateMasterToken(account, null);
        changesNotifier.notifyChanged(AnalyticsEvents.Local.MASTER_TOKEN_INVALIDATED, true);
    }

    public void invalidateToken(AccountInfo account) {
        invalidate(account);
    }

    public void onNetworkError(AccountInfo account) {
        Logger.warn("AccountRepository", "master token refused: uid=" + account.getUid());
        invalidate(account);
    }

    public void setUserData(AccountInfo account, String key, String value) {
        accountsRepository.setUserData(account.getAccount(), key, value);
    }

    /** Keeps a value in the account's stash. */
    public void storeValue(AccountInfo account, String key, String value) {
        accountsRepository.setUserData(account.getAccount(), "stash",
                account.getStash().withCell(key, value, true).toJson());
    }

    public void setProperty(AccountImpl account, String key, String value) {
        storeValue(account, key, value);
    }

    public void markLinkageBroken(AccountImpl account) {
        storeValue(account, "passport_linkage", null);
        changesNotifier.notifyChanged();
    }

    public void notifyAccounts(List<AccountInfo> accounts, String event, String sessionId) {
        Logger.debug("AccountRepository", "notifyAccounts: " + event + " accounts=" + accounts.size());
        changesNotifier.notifyChanged();
    }

    /** Removes an account from the account manager and tells the callback how it went. */
    public void removeAccount(AccountInfo account, Callback callback) {
        try {
            if (accountsRepository.removeAccount(account.getAccount())) {
                changesNotifier.notifyChanged(AnalyticsEvents.Local.ACCOUNT_REMOVAL, true);
                callback.onSuccess();
            } else {
                callback.onFailure(new IllegalStateException("Account was not removed: " + account.getUid()));
            }
        } catch (RuntimeException e) {
            callback.onFailure(e);
        }
    }

    public void removeAccount(AccountInfo account, Callback callback, boolean isRevoking) {
        Logger.debug("AccountRepository", "removeAccount: uid=" + account.getUid() + " revoking=" + isRevoking);
        removeAccount(account, callback);
    }

    public void removeAccount(Account account) {
        if (accountsRepository.removeAccount(account)) {
            changesNotifier.notifyChanged();
        }
    }

    /** Keeps the time of the account's last failed refresh. */
    public void markFailed(AccountImpl account) {
        accountsRepository.setUserData(account.getAccount(), "refresh_failed_at", String.valueOf(System.currentTimeMillis()));
    }

    public void delete(AccountInfo account) {
        accountsRepository.removeAccount(account.getAccount());
        changesNotifier.notifyChanged();
    }

    public interface Callback {
        void onSuccess();

        void onFailure(Exception exception);
    }

    public interface Listener {
        void onAccountsChanged();
    }

    /** Stores a refreshed or upgraded account: adds its row when missing, otherwise rewrites token and user data. */
    public void addOrUpdateAccount(AccountImpl account, AnalyticsEvents.EventName reason) {
        Account existing = null;
        for (com.yandex.strannik.internal.AccountRecord record : accountsRepository.getAccountRecords()) {
            if (record.name.equals(account.name)) { existing = record.getAccount(); break; }
        }
        if (existing == null) {
            accountsRepository.addAccount(account.toLegacyAccountRecord());
        } else {
            com.yandex.strannik.internal.AccountRecord row = account.toLegacyAccountRecord();
            accountsRepository.updateMasterToken(existing, account.masterToken.value);
            accountsRepository.setUserData(existing, "uid", row.uid);
            accountsRepository.setUserData(existing, "user_info_body", row.userInfoBody);
            accountsRepository.setUserData(existing, "user_info_meta", row.userInfoMeta);
            accountsRepository.setUserData(existing, "stash", row.stash);
        }
        changesNotifier.notifyChanged(reason, true);
    }

    /** Announces account changes to the app and the other sign-in clients. */
    public final class ChangesNotifier {
        public void notifyChanged() {
            accountsAnnouncer.announceDifference(true);
        }

        public void notifyChanged(AnalyticsEvents.EventName reason, boolean stashChanged) {
            accountsAnnouncer.announce(reason, stashChanged);
        }

        public void notifyChanged(Environment environment) {
            notifyChanged();
        }

        public void applyUpdates() {
            notifyChanged();
        }
    }
}
