package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountOperator (the maker's, missing from the checkout; never taken from a registry).
// What refreshing a stored account works with: the account store, the backends by environment and the clock.
public class AccountOperator {
    public final com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository;
    public final com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry;
    public final com.yandex.strannik.internal.TimeUtils timeUtils;

    public AccountOperator(com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository, com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry, com.yandex.strannik.internal.TimeUtils timeUtils) {
        this.accountRepository = accountRepository;
        this.environmentRegistry = environmentRegistry;
        this.timeUtils = timeUtils;
    }
}
