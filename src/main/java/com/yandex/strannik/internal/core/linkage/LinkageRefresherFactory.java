package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

public final class LinkageRefresherFactory implements i1.c.c {

    public final l1.a.a<EnvironmentRegistry> linkageApiProvider;
    public final l1.a.a<LinkageStorage> linkageStorageProvider;

    public LinkageRefresherFactory(l1.a.a<EnvironmentRegistry> linkageApiProvider,
                                   l1.a.a<LinkageStorage> linkageStorageProvider) {
        this.linkageApiProvider = linkageApiProvider;
        this.linkageStorageProvider = linkageStorageProvider;
    }

    /**
     * Builds a new LinkageRefresher on every call, reading both providers at that moment rather
     * than at construction.
     */
    @Override
    public final Object get() {
        return new LinkageRefresher(linkageApiProvider.get(),
                    linkageStorageProvider.get());
    }
}
