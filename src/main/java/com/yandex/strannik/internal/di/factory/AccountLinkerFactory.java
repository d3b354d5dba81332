/*
 * Creates AccountLinker objects on demand for the injection graph. The constructor only stores
 * four providers. get() then asks each provider for its value in the order the AccountLinker
 * constructor takes them: AccountsRetriever, AccountRepository, EnvironmentRegistry and
 * LinkageStorage. Every call builds a new linker, and whether the four dependencies are shared
 * between linkers is up to the providers.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.linkage.AccountLinker;
import com.yandex.strannik.internal.core.linkage.LinkageStorage;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AccountLinkerFactory implements Factory<AccountLinker> {
    public final Provider<AccountsRetriever> environmentProvider;
    public final Provider<AccountRepository> repositoryProvider;
    public final Provider<EnvironmentRegistry> passportMapsProvider;
    public final Provider<LinkageStorage> snapshotProvider;

    public AccountLinkerFactory(EmptyModule emptyModule, Provider<AccountsRetriever> environmentProvider, Provider<AccountRepository> repositoryProvider, Provider<EnvironmentRegistry> passportMapsProvider, Provider<LinkageStorage> snapshotProvider) {
        this.environmentProvider = environmentProvider;
        this.repositoryProvider = repositoryProvider;
        this.passportMapsProvider = passportMapsProvider;
        this.snapshotProvider = snapshotProvider;
    }

    @Override
    public final AccountLinker get() {
        // Dependencies are resolved before construction. If any provider fails, get() stops before
        // an AccountLinker exists and the providers after it are not called.
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        AccountRepository accountRepository = this.repositoryProvider.get();
        EnvironmentRegistry environmentRegistry = this.passportMapsProvider.get();
        LinkageStorage linkageStorage = this.snapshotProvider.get();
        // Each argument has a distinct type, so a swap in this list would not type-check.
        AccountLinker accountLinker = new AccountLinker(accountsRetriever, accountRepository, environmentRegistry, linkageStorage);
        dagger.internal.Preconditions.checkNotNull(accountLinker, "Cannot return null from a non-@Nullable @Provides method");
        return accountLinker;
    }
}
