package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsStorage (the maker's, missing from the checkout; never taken from a registry).
// Where the account store keeps its own data: the context and the SDK's preferences.
public class AccountsStorage {
    public final android.content.Context context;
    public final com.yandex.strannik.internal.tokens.AccountPreferences preferences;

    public AccountsStorage(android.content.Context context, com.yandex.strannik.internal.tokens.AccountPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
