package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsHelper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsHelper {
    public AccountsHelper(android.content.Context p0, com.yandex.strannik.internal.core.accounts.AccountsRepository p1, com.yandex.strannik.internal.core.accounts.AccountOperator p2, com.yandex.strannik.internal.core.accounts.AccountsTracker p3, com.yandex.strannik.internal.core.accounts.AccountsStash p4, com.yandex.strannik.internal.core.linkage.LinkageRefresher p5, com.yandex.strannik.internal.core.accounts.AccountsRetriever p6) {}
    public AccountsHelper(String p0, com.yandex.strannik.internal.core.accounts.AccountsRepository p1, com.yandex.strannik.internal.core.accounts.AccountOperator p2, com.yandex.strannik.internal.core.accounts.AccountsTracker p3, com.yandex.strannik.internal.core.accounts.AccountsStash p4, com.yandex.strannik.internal.core.linkage.LinkageRefresher p5, com.yandex.strannik.internal.core.accounts.AccountsRetriever p6) {}
    public Object sync(android.accounts.Account p0, boolean p1) { throw new UnsupportedOperationException("sync"); }
    public Object synchronize(android.accounts.Account p0, boolean p1) { throw new UnsupportedOperationException("synchronize"); }
}
