package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsStash (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsStash {
    public AccountsStash(com.yandex.strannik.internal.core.accounts.AccountRepository p0, com.yandex.strannik.internal.k.request.EnvironmentRegistry p1, com.yandex.strannik.internal.tokens.TokenDatabase p2, com.yandex.strannik.internal.analytics.EventReporter p3) {}
}
