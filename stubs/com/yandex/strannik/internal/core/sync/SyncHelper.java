package com.yandex.strannik.internal.core.sync;

// Stand-in for the sign-in SDK class SyncHelper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SyncHelper {
    public SyncHelper(android.content.Context p0, com.yandex.strannik.internal.core.accounts.AccountsHelper p1) {}
}
