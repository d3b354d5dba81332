/*
 * Supplies LinkageHolder objects. get() asks the AccountsRetriever provider and then the
 * LinkageStorage provider for their values and wraps both in a new LinkageHolder, so two calls
 * always give two separate holders.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.linkage.LinkageHolder;
import com.yandex.strannik.internal.core.linkage.LinkageStorage;
import inject.internal.Factory;
import javax.inject.Provider;

public final class LinkageHolderFactory implements Factory<LinkageHolder> {
    public final Provider<AccountsRetriever> environmentProvider;
    public final Provider<LinkageStorage> snapshotProvider;

    public LinkageHolderFactory(EmptyModule emptyModule, Provider<AccountsRetriever> environmentProvider, Provider<LinkageStorage> snapshotProvider) {
        this.environmentProvider = environmentProvider;
        this.snapshotProvider = snapshotProvider;
    }

    @Override
    public final LinkageHolder get() {
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        // If this provider fails, get() aborts after the retriever has already been obtained, and
        // no holder is created.
        LinkageStorage linkageStorage = this.snapshotProvider.get();
        LinkageHolder linkageHolder = new LinkageHolder(accountsRetriever, linkageStorage);
        dagger.internal.Preconditions.checkNotNull(linkageHolder, "Cannot return null from a non-@Nullable @Provides method");
        return linkageHolder;
    }
}
