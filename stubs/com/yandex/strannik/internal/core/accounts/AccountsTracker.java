package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsTracker (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsTracker {
    public AccountsTracker(com.yandex.strannik.internal.core.accounts.AccountRepository p0, com.yandex.strannik.internal.k.request.EnvironmentRegistry p1) {}
}
