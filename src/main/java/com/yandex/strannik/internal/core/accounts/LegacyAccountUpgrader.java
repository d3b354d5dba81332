/*
 * Upgrades a legacy account to a full AccountImpl. It fetches the account's user info with its
 * master token from the API requester registered for the account's environment, then saves the
 * result through AccountRepository. A network failure removes the Android account from the
 * repository before the exception is rethrown. JSON, IO and API errors propagate without any
 * change to storage.
 */
package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;

import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountImpl2;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.UserInfo2;
import com.yandex.strannik.internal.analytics.AnalyticsEvents.EventName;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

import java.io.IOException;

import org.json.JSONException;

public class LegacyAccountUpgrader {
    public final AccountRepository accountsHolder;
    public final EnvironmentRegistry apiClient;

    public final AccountImpl upgradeLegacyAccount(AccountImpl2 legacyAccount, EventName eventName) throws ApiNetworkException, JSONException, IOException, ApiException {
        Logger.debug("p", "upgradeLegacyAccount: upgrading ".concat(String.valueOf(legacyAccount)));
        Account androidAccount = legacyAccount.account;
        // The environment in the account's uid selects which requester handles the fetch.
        ApiRequester apiRequester = this.apiClient.requesterFor(legacyAccount.uid.environment);
        UserInfo2 userInfo;
        try {
            userInfo = apiRequester.fetchUserInfo(legacyAccount.masterToken);
        } catch (ApiNetworkException e) {
            // Only ApiNetworkException triggers removal, and the same exception object is rethrown
            // so the caller still sees the failure.
            this.accountsHolder.removeAccount(androidAccount);
            throw e;
        }
        // Name, uid, master token and permissions carry over unchanged; only the freshly fetched
        // user info is new.
        AccountImpl upgradedAccount = new AccountImpl(legacyAccount.account.name, legacyAccount.uid, legacyAccount.masterToken, userInfo, legacyAccount.permissions);
        this.accountsHolder.addOrUpdateAccount(upgradedAccount, eventName);
        Logger.debug("p", "upgradeLegacyAccount: upgraded ".concat(String.valueOf(upgradedAccount)));
        return upgradedAccount;
    }

    public LegacyAccountUpgrader(AccountRepository accountRepository, EnvironmentRegistry environmentRegistry) {
        this.accountsHolder = accountRepository;
        this.apiClient = environmentRegistry;
    }
}
