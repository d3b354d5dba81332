/*
 * Dagger factory that builds a new TokenStore on each get() call. It reads the AccountRepository,
 * AccountsLoader and EventReporter providers only at that moment, so every call asks them afresh
 * instead of reusing a cached store.
 */
package com.yandex.strannik.internal.core.accounts;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;

public final class AccountSaverFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<AccountRepository> accountsUpdaterProvider;

    public final javax.inject.Provider<AccountsLoader> accountsRetrieverProvider;

    public final javax.inject.Provider<EventReporter> eventReporterProvider;

    public AccountSaverFactory(javax.inject.Provider<AccountRepository> accountsUpdaterProvider,
                               javax.inject.Provider<AccountsLoader> accountsRetrieverProvider,
                               javax.inject.Provider<EventReporter> eventReporterProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    @NonNull
    public final TokenStore get() {
        // Argument order must match the TokenStore constructor: repository first, then loader,
        // then reporter.
        return new TokenStore(accountsUpdaterProvider.get(),
                accountsRetrieverProvider.get(),
                eventReporterProvider.get());
    }
}
