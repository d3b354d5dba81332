/*
 * Supplies AccountContextHolder instances to the injection graph. Each get() call pulls an
 * AccountsRetriever and then a TimeUtils from the two stored providers and passes them to a new
 * AccountContextHolder. Every call therefore yields a distinct holder, even when the providers
 * hand back shared dependencies.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.linkage.AccountContextHolder;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AccountContextHolderFactory implements Factory<AccountContextHolder> {
    public final Provider<AccountsRetriever> environmentProvider;
    public final Provider<TimeUtils> configProvider;

    public AccountContextHolderFactory(EmptyModule emptyModule, Provider<AccountsRetriever> environmentProvider, Provider<TimeUtils> configProvider) {
        this.environmentProvider = environmentProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final AccountContextHolder get() {
        // Both providers are asked once per call, and if either throws, no holder is built.
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        TimeUtils timeUtils = this.configProvider.get();
        AccountContextHolder accountContextHolder = new AccountContextHolder(accountsRetriever, timeUtils);
        dagger.internal.Preconditions.checkNotNull(accountContextHolder, "Cannot return null from a non-@Nullable @Provides method");
        return accountContextHolder;
    }
}
