package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class StorageUseCase (the maker's, missing from the checkout; never taken from a registry).
// The storage an account step is handed, made anew from the current context and preferences.
public class StorageUseCase {
    public final android.content.Context context;
    public final com.yandex.strannik.internal.tokens.AccountPreferences preferences;

    public StorageUseCase(android.content.Context context, com.yandex.strannik.internal.tokens.AccountPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
