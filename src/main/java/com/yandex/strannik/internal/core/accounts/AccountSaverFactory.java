package com.yandex.strannik.internal.core.accounts;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;

public final class AccountSaverFactory implements i1.c.c {

    public final l1.a.a<AccountRepository> accountsUpdaterProvider;

    public final l1.a.a<UpgradeUseCase> accountsRetrieverProvider;

    public final l1.a.a<EventReporter> eventReporterProvider;

    public AccountSaverFactory(l1.a.a<AccountRepository> accountsUpdaterProvider,
                               l1.a.a<UpgradeUseCase> accountsRetrieverProvider,
                               l1.a.a<EventReporter> eventReporterProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Each call builds a new TokenStore and calls get() on the three fields at that moment.
     * Nothing is cached here.
     */
    @Override
    @NonNull
    public final TokenStore get() {
        return new TokenStore(accountsUpdaterProvider.get(),
                accountsRetrieverProvider.get(),
                eventReporterProvider.get());
    }
}
