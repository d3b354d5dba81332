package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountsStash (the maker's, missing from the checkout; never taken from a registry).
// What the accounts' stash works with: the account store, the backends, the token database and the reporter.
public class AccountsStash {
    public final com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository;
    public final com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry;
    public final com.yandex.strannik.internal.tokens.TokenDatabase tokenDatabase;
    public final com.yandex.strannik.internal.analytics.EventReporter reporter;

    public AccountsStash(com.yandex.strannik.internal.core.accounts.AccountRepository accountRepository, com.yandex.strannik.internal.k.request.EnvironmentRegistry environmentRegistry, com.yandex.strannik.internal.tokens.TokenDatabase tokenDatabase, com.yandex.strannik.internal.analytics.EventReporter reporter) {
        this.accountRepository = accountRepository;
        this.environmentRegistry = environmentRegistry;
        this.tokenDatabase = tokenDatabase;
        this.reporter = reporter;
    }
}
