package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsSyncer (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsSyncer {
    public static String[] TRUSTED_PACKAGE_PREFIXES;
    public android.content.Context context;
    public com.yandex.strannik.internal.analytics.EventReporter eventReporter;
    public AccountsSyncer(android.content.Context p0, com.yandex.strannik.internal.core.accounts.AccountsLoader p1, com.yandex.strannik.internal.core.accounts.AccountRepository p2, com.yandex.strannik.internal.analytics.EventReporter p3) {}
    public Object removeAccount(com.yandex.strannik.internal.Uid p0, boolean p1) { throw new UnsupportedOperationException("removeAccount"); }
}
