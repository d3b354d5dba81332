package com.yandex.strannik.internal.core.sync;

// Stand-in for the sign-in SDK class SyncHelper (the maker's, missing from the checkout; never taken from a registry).
// What the account sync service works with: the context and the account synchronizer.
public class SyncHelper {
    public final android.content.Context context;
    public final com.yandex.strannik.internal.core.accounts.AccountsHelper accountsHelper;

    public SyncHelper(android.content.Context context, com.yandex.strannik.internal.core.accounts.AccountsHelper accountsHelper) {
        this.context = context;
        this.accountsHelper = accountsHelper;
    }
}
