/*
 * Adapts an account-list listener to a three-argument Kotlin function, so a lambda can react when
 * accounts finish loading, receiving the snapshot, relevant accounts and login properties
 * unchanged.
 */
package com.yandex.strannik.internal.ui.router;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.auth.AccountListViewModel;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class RelevantAccountsListener extends Object implements AccountListViewModel.Listener {

    @NonNull
    public final Function3 callback;

    public RelevantAccountsListener(
            @NonNull Function3 callback
    ) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAccountsLoaded(
            @NonNull AccountList accountsSnapshot,
            @NonNull List<AccountInfo> relevantAccounts,
            @NonNull LoginProperties loginProperties
    ) {
        // The raw Function3 has no type checks, so the callback must take its arguments in exactly
        // this order; its return value is discarded.
        callback.invoke(accountsSnapshot, relevantAccounts, loginProperties);
    }
}
