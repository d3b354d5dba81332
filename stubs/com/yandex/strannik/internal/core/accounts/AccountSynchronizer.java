package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountSynchronizer (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountSynchronizer {
    public Object sync(android.accounts.Account p0, boolean p1) { throw new UnsupportedOperationException("sync"); }
    public Object synchronize(android.accounts.Account p0, boolean p1) { throw new UnsupportedOperationException("synchronize"); }
}
