package com.yandex.strannik.internal.core.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

// Stand-in for the sign-in SDK's sync adapter (the maker's class, missing from the checkout): a
// system sync of an account re-reads the stored accounts, which runs any pending migration.
public final class PassportSyncAdapter extends AbstractThreadedSyncAdapter {
    public final AccountsRetriever accountsRetriever;

    public PassportSyncAdapter(Context context, AccountsRetriever accountsRetriever) {
        super(context, true);
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        int count = accountsRetriever.retrieve().accounts.size();
        Logger.debug("PassportSyncAdapter", "onPerformSync: account=" + account + " accounts=" + count);
    }
}
