/*
 * Saves an account into the system AccountManager. When findAccountEntry locates a matching record
 * in the freshly loaded account list, that account is updated in place; otherwise it is added. On
 * update, the stored stash is merged key by key with the incoming one using per-key timestamps,
 * and the stored record's name is kept. Either path then announces the change through the
 * repository's announcer and reports an analytics event: "update" or "add_success" on success, and
 * "add_fail" when anything is thrown. The update and updateAccount methods both delegate to
 * addOrUpdateAccount.
 */
package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.LegacyExtraData;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.Stash;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds accounts.
 */
public final class TokenStore {

    @NonNull
    public final AccountRepository accountsUpdater;

    @NonNull
    public final AccountsLoader accountsRetriever;

    @NonNull
    public final EventReporter eventReporter;

    public TokenStore(@NonNull AccountRepository accountsUpdater,
                      @NonNull AccountsLoader accountsRetriever,
                      @NonNull EventReporter eventReporter) {
        super();
        this.accountsUpdater = accountsUpdater;
        this.accountsRetriever = accountsRetriever;
        this.eventReporter = eventReporter;
    }

    /**
     * Returns the account as it was written. On the add path that is the argument itself; on the
     * update path it is a new AccountImpl carrying the merged stash.
     */
    @NonNull
    public final AccountImpl addOrUpdateAccount(@NonNull AccountImpl modernAccount,
                                                @NonNull AnalyticsEvents.EventName event,
                                                boolean withAutoLogin) throws CoreException {
        AccountImpl result = modernAccount;
        // The list is reloaded on every call, so the add-or-update decision reflects what
        // AccountManager holds right now.
        AccountList accountList = accountsRetriever.retrieve();
        AccountRecord existingMasterAccount = AccountList.findAccountEntry(
                accountList.accounts, null, modernAccount.uid, modernAccount.name);
        String eventValue;
        try {
            if (existingMasterAccount != null) {
                Stash existingStash;
                AccountInfo existingAccountInfo = existingMasterAccount.getAccountInfo();
                // Records without AccountInfo fall back to a stash rebuilt from their legacy extra
                // data.
                if (existingAccountInfo != null) {
                    existingStash = existingAccountInfo.getPersonalInfo();
                } else {
                    existingStash = Stash.Companion.fromPinCodeHolder(
                            LegacyExtraData.from(existingMasterAccount.extraData));
                }
                String name = existingMasterAccount.name;
                Stash newStash = modernAccount.stash;
                // With no incoming stash, the existing stash is kept as is.
                if (newStash != null) {
                    // Merge both stashes: for every key the value with the newer timestamp wins
                    Map<String, String> map = new LinkedHashMap<>();
                    // Iterates the union of both key sets, so keys present on only one side are
                    // kept. Timestamp keys are skipped as loop keys; they are handled alongside
                    // the key they belong to.
                    for (String key : kotlin.collections.SetsKt.plus(
                            existingStash.storage.keySet(), newStash.storage.keySet())) {
                        if (kotlin.text.StringsKt.startsWith(key, "timestamp_", false)) continue;
                        String timestampKey = "timestamp_" + key;
                        String timestampValue1 = existingStash.storage.get(timestampKey);
                        // Timestamps are stored as decimal strings and parsed to Long.
                        Long timestamp1 = timestampValue1 != null ? Long.parseLong(timestampValue1) : null;
                        String timestampValue2 = newStash.storage.get(timestampKey);
                        Long timestamp2 = timestampValue2 != null ? Long.parseLong(timestampValue2) : null;
                        String value1 = existingStash.storage.get(key);
                        String value2 = newStash.storage.get(key);
                        // When both sides carry a timestamp, the larger one wins and a tie goes to
                        // the incoming stash. For example, existing 100 and incoming 200 keep the
                        // incoming value with "200"; both at 150 also keep the incoming value.
                        if (timestamp1 != null && timestamp2 != null) {
                            if (timestamp1 > timestamp2) {
                                map.put(key, value1);
                                map.put(timestampKey, String.valueOf(timestamp1));
                            } else {
                                map.put(key, value2);
                                map.put(timestampKey, String.valueOf(timestamp2));
                            }
                        } else if (timestamp1 != null) {
                            map.put(key, value1);
                            map.put(timestampKey, String.valueOf(timestamp1));
                        } else if (timestamp2 != null) {
                            map.put(key, value2);
                            map.put(timestampKey, String.valueOf(timestamp2));
                        } else if (value2 != null) {
                            map.put(key, value2);
                        } else if (value1 != null) {
                            map.put(key, value1);
                        }
                    }
                    // A side can win on its timestamp while lacking the value itself. For example,
                    // the existing stash has timestamp_k but no k, and the incoming stash has k.
                    // That puts a null value in the map, which is dropped here while its timestamp
                    // entry stays.
                    Map<String, String> filterNotNull = new LinkedHashMap<>();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String v = entry.getValue();
                        if (v != null) {
                            filterNotNull.put(entry.getKey(), v);
                        }
                    }
                    existingStash = new Stash(filterNotNull);
                }
                // The name comes from the stored record; uid, master token and user info come from
                // the incoming account.
                result = new AccountImpl(name, modernAccount.uid, modernAccount.masterToken,
                        modernAccount.userInfo, existingStash);
                AccountRepository updater = accountsUpdater;
                AccountsRepository accountManagerHelper = updater.accountManagerHelper;
                Account account = result.account;
                AccountRecord accountRecord = result.toLegacyAccountRecord();
                // Runs before any of the writes below.
                accountManagerHelper.checkAuthenticator();
                // Each legacy record field is written as separate AccountManager user data under
                // its own key.
                accountManagerHelper.accountManager.setUserData(account, "uid", accountRecord.uid);
                accountManagerHelper.accountManager.setUserData(account, "user_info_body", accountRecord.userInfoBody);
                accountManagerHelper.accountManager.setUserData(account, "user_info_meta", accountRecord.userInfoMeta);
                accountManagerHelper.accountManager.setUserData(account, "affinity", accountRecord.affinity);
                accountManagerHelper.accountManager.setUserData(account, "account_type", accountRecord.accountType);
                accountManagerHelper.accountManager.setUserData(account, "extra_data", accountRecord.extraData);
                accountManagerHelper.accountManager.setUserData(account, "stash", accountRecord.stash);
                String masterTokenValue = accountRecord.masterTokenValue;
                // The master token is stored as the account password, encrypted by the helper's
                // encrypter.
                accountManagerHelper.accountManager.setPassword(account,
                        accountManagerHelper.masterTokenEncrypter.encrypt(masterTokenValue));
                Logger.debug("i", "updateAccount: account=" + account + " accountRow=" + accountRecord);
                AccountsAnnouncer announcer = updater.announcer;
                // The announcement follows the writes, so listeners see the updated data.
                announcer.announce(event, withAutoLogin);
                eventValue = "update";
            } else {
                AccountRepository updater = accountsUpdater;
                // A null result from addAccount is treated as failure and raised as CoreException,
                // which the catch below reports as "add_fail".
                if (updater.accountManagerHelper.addAccount(modernAccount.toLegacyAccountRecord()) == null) {
                    throw new CoreException();
                }
                AccountsAnnouncer announcer = updater.announcer;
                // The push-enabled check runs only on the add path.
                announcer.gcmSubscriberScheduler.checkPushEnabled();
                announcer.announce(event, withAutoLogin);
                eventValue = "add_success";
            }
        } catch (Throwable t) {
            // Every failure, including one on the update path, is reported as "add_fail" and then
            // rethrown unchanged.
            eventReporter.report(event.name, modernAccount.uid.value, "add_fail");
            throw t;
        }
        // Reached only when no exception was thrown, so each call reports exactly one event.
        eventReporter.report(event.name, modernAccount.uid.value, eventValue);
        return result;
    }

    // The names the login helpers call addOrUpdateAccount by.
    @NonNull
    public final AccountImpl update(@NonNull AccountImpl modernAccount,
                                    @NonNull AnalyticsEvents.EventName event,
                                    boolean withAutoLogin) throws CoreException {
        return addOrUpdateAccount(modernAccount, event, withAutoLogin);
    }

    @NonNull
    public final AccountImpl updateAccount(@NonNull AccountImpl modernAccount,
                                           @NonNull AnalyticsEvents.EventName event,
                                           boolean withAutoLogin) throws CoreException {
        return addOrUpdateAccount(modernAccount, event, withAutoLogin);
    }
}
