package com.yandex.strannik.internal.core.accounts;

import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountsCache;

// Stand-in for the sign-in SDK's accounts loader (the maker's class, missing from the checkout): the
// current accounts as the account manager holds them.
public final class AccountsLoader {
    public final AccountsRepository accountsRepository;
    public final AccountsCache accountsCache;
    public final AccountsCoordinator accountsCoordinator;
    public final AccountsStash accountsStash;
    public final EventReporter eventReporter;
    public final TimeUtils timeUtils;

    public AccountsLoader(AccountsRepository accountsRepository, AccountsCache accountsCache,
                          AccountsCoordinator accountsCoordinator, AccountsStash accountsStash,
                          EventReporter eventReporter, TimeUtils timeUtils) {
        this.accountsRepository = accountsRepository;
        this.accountsCache = accountsCache;
        this.accountsCoordinator = accountsCoordinator;
        this.accountsStash = accountsStash;
        this.eventReporter = eventReporter;
        this.timeUtils = timeUtils;
    }

    public AccountList retrieve() {
        return new AccountList(accountsRepository.getAccountRecords());
    }
}
