/*
 * Refreshes an account's cached user info when it is stale, when it is stamped later than the
 * current time, or when the caller forces it. The fetch sends the stored eTag. A non-null result
 * replaces the account's user info in the repository. A null result only rewrites the
 * user_info_meta entry in AccountManager, announces a change, and returns the account with its old
 * body and the new meta. A network failure marks the account failed and is rethrown. A null return
 * means no refresh was needed.
 */
package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;

import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.UserInfo2;
import com.yandex.strannik.internal.analytics.AnalyticsEvents.EventName;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

import java.io.IOException;

import org.json.JSONException;

public class ModernAccountRefresher {
    public final AccountRepository accountsHolder;
    public final EnvironmentRegistry apiClient;
    /**
     * Age limit in seconds, compared against differences of TimeUtils.currentTimeSeconds values;
     * the constructor sets it to 86400.
     */
    public final long maxAge;

    public final AccountImpl refreshModernAccountIfNecessary(AccountImpl account, boolean force, EventName eventName) throws ApiNetworkException, JSONException, IOException, ApiException {
        Logger.debug("s", "refreshModernAccountIfNecessary: refreshing ".concat(String.valueOf(account)));
        UserInfo2 userInfo = account.userInfo;
        int retrievalTime = userInfo.retrievalTime;
        String eTag = userInfo.eTag;
        int currentTimeSeconds = TimeUtils.currentTimeSeconds();
        // Example with retrievalTime 1000: at time 87400 the age is 86400, which reaches maxAge
        // and triggers a fetch, while at 87399 the account counts as fresh. A current time below
        // retrievalTime also triggers a fetch, which covers a clock set backwards.
        if (force || currentTimeSeconds < retrievalTime || currentTimeSeconds - retrievalTime >= this.maxAge) {
            ApiRequester apiRequester = this.apiClient.requesterFor(account.uid.environment);
            UserInfo2 fetchedUserInfo;
            try {
                fetchedUserInfo = apiRequester.fetchUserInfo(account.masterToken, eTag);
            } catch (ApiNetworkException e) {
                // Other exception types skip markFailed and propagate directly.
                this.accountsHolder.markFailed(account);
                throw e;
            }
            if (fetchedUserInfo != null) {
                AccountImpl refreshedAccount = new AccountImpl(account.name, account.uid, account.masterToken, fetchedUserInfo, account.stash);
                this.accountsHolder.addOrUpdateAccount(refreshedAccount, eventName);
                Logger.debug("s", "refreshModernAccountIfNecessary: refreshed ".concat(String.valueOf(refreshedAccount)));
                return refreshedAccount;
            }
            // No new user info: store the updated meta and keep the cached body.
            String userInfoMeta = UserInfo2.UserInfoFactory.encodeTag(currentTimeSeconds, eTag);
            AccountsRepository accountsRepository = this.accountsHolder.accountsRepository;
            Account androidAccount = account.account;
            accountsRepository.ensureReady();
            accountsRepository.accountManager.setUserData(androidAccount, "user_info_meta", userInfoMeta);
            Logger.debug("i", "updateUserInfoMeta: account=" + androidAccount + " userInfoMeta=" + userInfoMeta);
            AccountsAnnouncer accountsAnnouncer = this.accountsHolder.accountsAnnouncer;
            // This throws NullPointerException if uid is null, which stops the call before the
            // announcement but after the meta has already been written.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account.uid, "uid");
            accountsAnnouncer.announceDifference(true);
            Logger.debug("s", "refreshModernAccountIfNecessary: touched ".concat(String.valueOf(account)));
            UserInfo2 touchedUserInfo = UserInfo2.parse(account.userInfo.body, userInfoMeta);
            return new AccountImpl(account.name, account.uid, account.masterToken, touchedUserInfo, account.stash);
        } else {
            Logger.debug("s", "refreshModernAccountIfNecessary: fresh ".concat(String.valueOf(account)));
            return null;
        }
    }

    public ModernAccountRefresher(AccountRepository accountRepository, EnvironmentRegistry environmentRegistry, TimeUtils timeUtils) {
        this.accountsHolder = accountRepository;
        this.apiClient = environmentRegistry;
        this.maxAge = 86400;
    }
}
