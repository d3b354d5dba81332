/*
 * Dagger factory that builds a new LinkageRefresher on every get() call. It takes the
 * EnvironmentRegistry and LinkageStorage from their providers at that moment.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

public final class LinkageRefresherFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<EnvironmentRegistry> linkageApiProvider;
    public final javax.inject.Provider<LinkageStorage> linkageStorageProvider;

    public LinkageRefresherFactory(javax.inject.Provider<EnvironmentRegistry> linkageApiProvider,
                                   javax.inject.Provider<LinkageStorage> linkageStorageProvider) {
        this.linkageApiProvider = linkageApiProvider;
        this.linkageStorageProvider = linkageStorageProvider;
    }

    @Override
    public final Object get() {
        return new LinkageRefresher(linkageApiProvider.get(),
                    linkageStorageProvider.get());
    }
}
