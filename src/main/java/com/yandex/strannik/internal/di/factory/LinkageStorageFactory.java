/*
 * Builds a new LinkageStorage around the AccountRepository returned by the stored provider, once
 * per get() call. The repository is the only input and is passed through unchanged.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.linkage.LinkageStorage;
import inject.internal.Factory;
import javax.inject.Provider;

public final class LinkageStorageFactory implements Factory<LinkageStorage> {
    public final Provider<AccountRepository> repositoryProvider;

    public LinkageStorageFactory(EmptyModule emptyModule, Provider<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final LinkageStorage get() {
        // If the repository provider throws, the exception leaves get() and no storage is created.
        AccountRepository accountRepository = this.repositoryProvider.get();
        LinkageStorage linkageStorage = new LinkageStorage(accountRepository);
        dagger.internal.Preconditions.checkNotNull(linkageStorage, "Cannot return null from a non-@Nullable @Provides method");
        return linkageStorage;
    }
}
