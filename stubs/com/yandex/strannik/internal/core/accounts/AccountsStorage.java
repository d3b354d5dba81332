package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsStorage (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountsStorage {
    public AccountsStorage(android.content.Context p0, com.yandex.strannik.internal.tokens.AccountPreferences p1) {}
}
