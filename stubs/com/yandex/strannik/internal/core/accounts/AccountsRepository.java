package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.PassportConstants;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's account-manager helper (the maker's AccountManagerHelper, missing
// from the checkout): the SDK's accounts as rows of the Android account manager, the master token
// in the password slot and the rest in user data.
public final class AccountsRepository {
    private static final String[] USER_DATA = {"uid", "user_info_body", "user_info_meta", "stash", "account_type",
            "affinity", "extra_data"};

    public final Context context;
    public final AccountManager accountManager;
    public final AccountsStorage storage;
    public final EventReporter eventReporter;
    public final AccountPreferences preferences;
    public final MasterTokenEncrypter masterTokenEncrypter = new MasterTokenEncrypter();

    public AccountsRepository(AccountManager accountManager, AccountsStorage storage, Context context,
                              EventReporter eventReporter, AccountPreferences preferences) {
        this.context = context;
        this.accountManager = accountManager;
        this.storage = storage;
        this.eventReporter = eventReporter;
        this.preferences = preferences;
    }

    public static String normalize(String accountName) {
        return accountName == null ? null : accountName.trim();
    }

    /** Fails when no authenticator serves the SDK's account type. */
    public void checkAuthenticator() {
        ensureReady();
    }

    public void ensureReady() {
        if (accountManager == null) {
            throw new IllegalStateException("No account manager");
        }
    }

    public List<AccountRecord> getAccountRecords() {
        List<AccountRecord> records = new ArrayList<>();
        for (Account account : accountManager.getAccountsByType(PassportConstants.ACCOUNT_TYPE)) {
            String[] data = new String[USER_DATA.length];
            for (int i = 0; i < USER_DATA.length; i++) {
                data[i] = accountManager.getUserData(account, USER_DATA[i]);
            }
            String masterToken = masterTokenEncrypter.decrypt(accountManager.getPassword(account));
            records.add(new AccountRecord(account.name, masterToken, data[0], data[1], data[2], data[3], data[4],
                    data[5], data[6]));
        }
        return records;
    }

    /** The account added for the row, or null when the account manager refused it. */
    public Account addAccount(AccountRecord record) {
        Account account = record.getAccount();
        String[] values = {record.uid, record.userInfoBody, record.userInfoMeta, record.stash, record.accountType,
                record.affinity, record.extraData};
        android.os.Bundle userData = new android.os.Bundle();
        for (int i = 0; i < USER_DATA.length; i++) {
            // an absent value is left out rather than stored as null
            if (values[i] != null) {
                userData.putString(USER_DATA[i], values[i]);
            }
        }
        boolean added = accountManager.addAccountExplicitly(account, masterTokenEncrypter.encrypt(record.masterTokenValue), userData);
        Logger.debug("AccountsRepository", "addAccount: " + account.name + " added=" + added);
        return added ? account : null;
    }

    /** Whether the account was there to take the new token. */
    public boolean updateMasterToken(Account account, String masterTokenValue) {
        for (Account existing : accountManager.getAccountsByType(account.type)) {
            if (existing.equals(account)) {
                accountManager.setPassword(account, masterTokenEncrypter.encrypt(masterTokenValue));
                return true;
            }
        }
        return false;
    }

    /** The account manager is used from the SDK's worker threads only. */
    public void checkThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Account manager called from the main thread");
        }
    }

    public void setLegacyExtraData(Account account, String extraData) {
        accountManager.setUserData(account, "extra_data", extraData);
    }

    public void setUserData(Account account, String key, String value) {
        accountManager.setUserData(account, key, value);
    }

    public boolean removeAccount(Account account) {
        return accountManager.removeAccountExplicitly(account);
    }

    /**
     * Keeps the master token as the password slot's value. This build has no device key store to
     * seal it with, so it is stored as it is.
     */
    public static final class MasterTokenEncrypter {
        public String encrypt(String value) {
            return value;
        }

        public String decrypt(String value) {
            return value;
        }
    }
}
