/*
 * Creates LinkRequester instances for the injection graph. The constructor keeps three providers.
 * get() draws an AccountsRetriever, a TimeUtils and a LinkageStorage from them in that order and
 * passes them in the same order to a new LinkRequester. Nothing is cached here, so each call
 * returns a distinct requester.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.linkage.LinkRequester;
import com.yandex.strannik.internal.core.linkage.LinkageStorage;
import inject.internal.Factory;
import javax.inject.Provider;

public final class LinkRequesterFactory implements Factory<LinkRequester> {
    public final Provider<AccountsRetriever> environmentProvider;
    public final Provider<TimeUtils> configProvider;
    public final Provider<LinkageStorage> snapshotProvider;

    public LinkRequesterFactory(EmptyModule emptyModule, Provider<AccountsRetriever> environmentProvider, Provider<TimeUtils> configProvider, Provider<LinkageStorage> snapshotProvider) {
        this.environmentProvider = environmentProvider;
        this.configProvider = configProvider;
        this.snapshotProvider = snapshotProvider;
    }

    @Override
    public final LinkRequester get() {
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        TimeUtils timeUtils = this.configProvider.get();
        // LinkageHolderFactory and AccountLinkerFactory inject this same LinkageStorage type, so
        // whether these objects see one storage depends on how its provider is scoped.
        LinkageStorage linkageStorage = this.snapshotProvider.get();
        LinkRequester linkRequester = new LinkRequester(accountsRetriever, timeUtils, linkageStorage);
        dagger.internal.Preconditions.checkNotNull(linkRequester, "Cannot return null from a non-@Nullable @Provides method");
        return linkRequester;
    }
}
