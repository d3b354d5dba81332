package com.yandex.strannik.internal.core.accounts;

import android.accounts.Account;

import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;

import org.json.JSONException;

import java.io.IOException;

// Stand-in for the sign-in SDK class AccountsHelper (the maker's, missing from the checkout; never taken from a registry).
// Synchronizes a stored account after its profile changed: finds it among the stored accounts and refreshes
// its linkage with the others.
public class AccountsHelper {
    public final String packageName;
    public final AccountsRepository accountsRepository;
    public final AccountOperator accountOperator;
    public final AccountsTracker accountsTracker;
    public final AccountsStash accountsStash;
    public final LinkageRefresher linkageRefresher;
    public final AccountsRetriever accountsRetriever;

    public AccountsHelper(String packageName, AccountsRepository accountsRepository, AccountOperator accountOperator, AccountsTracker accountsTracker,
                          AccountsStash accountsStash, LinkageRefresher linkageRefresher, AccountsRetriever accountsRetriever) {
        this.packageName = packageName;
        this.accountsRepository = accountsRepository;
        this.accountOperator = accountOperator;
        this.accountsTracker = accountsTracker;
        this.accountsStash = accountsStash;
        this.linkageRefresher = linkageRefresher;
        this.accountsRetriever = accountsRetriever;
    }

    public void sync(Account account, boolean force) throws JSONException, IOException, ApiNetworkException, ApiException {
        AccountList accounts = accountsRetriever.retrieve();
        AccountInfo masterAccount = AccountList.findMasterAccount(accounts.accounts, account, null, null);
        if (masterAccount instanceof AccountImpl) {
            linkageRefresher.refreshLinkage(accounts, (AccountImpl) masterAccount);
        }
    }

    /** The same synchronization, under the name StartupSyncTask calls. */
    public void synchronize(Account account, boolean force) throws JSONException, IOException, ApiNetworkException, ApiException {
        sync(account, force);
    }
}
