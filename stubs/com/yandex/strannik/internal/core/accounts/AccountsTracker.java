package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsTracker (the maker's, missing from the checkout; never taken from a registry).
// What tracking the stored accounts works with: the account store and the backends by environment.
public class AccountsTracker {
    public final com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository;
    public final com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry;

    public AccountsTracker(com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository, com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry) {
        this.accountRepository = accountRepository;
        this.environmentRegistry = environmentRegistry;
    }
}
