/*
 * Builds AccountRemover instances for the injection framework from four providers. Each provider
 * is resolved only when get is called, so the dependencies are looked up lazily, at the moment an
 * instance is requested.
 */
package com.yandex.strannik.internal.core.accounts;

import android.content.Context;

import com.yandex.strannik.internal.analytics.EventReporter;

import inject.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoverFactory implements Factory<AccountRemover> {
    public final Provider<AccountsLoader> accountsRetriever;
    public final Provider<AccountRepository> accountsUpdater;
    public final Provider<Context> context;
    public final Provider<EventReporter> eventReporter;

    public AccountRemoverFactory(Provider<Context> contextProvider,
                                 Provider<AccountsLoader> accountsRetrieverProvider,
                                 Provider<AccountRepository> accountsUpdaterProvider,
                                 Provider<EventReporter> reporterProvider) {
        this.context = contextProvider;
        this.accountsRetriever = accountsRetrieverProvider;
        this.accountsUpdater = accountsUpdaterProvider;
        this.eventReporter = reporterProvider;
    }

    @Override
    public final AccountRemover get() {
        return new AccountRemover(this.context.get(), this.accountsRetriever.get(), this.accountsUpdater.get(), this.eventReporter.get());
    }
}
