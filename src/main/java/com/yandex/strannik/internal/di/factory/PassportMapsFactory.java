package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.k.request.PassportUrls;
import inject.internal.Factory;
import java.util.Iterator;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds the EnvironmentRegistry by converting two integer-keyed maps into maps keyed by
 * Environment.
 */
public final class PassportMapsFactory implements Factory<EnvironmentRegistry> {
    public final Provider<Map<Integer, ApiRequester>> authMapProvider;
    public final Provider<Map<Integer, PassportUrls>> flagMapProvider;

    public PassportMapsFactory(ProvidersModule2 providersModule2, Provider<Map<Integer, ApiRequester>> authMapProvider, Provider<Map<Integer, PassportUrls>> flagMapProvider) {
        this.authMapProvider = authMapProvider;
        this.flagMapProvider = flagMapProvider;
    }

    /**
     * Keys are translated with Environment.from. If two integers yield equal environments, the
     * entry iterated later replaces the earlier one. An empty input map gives an empty map.
     */
    @Override
    public final EnvironmentRegistry get() {
        Map<Integer, ApiRequester> requestersById = this.authMapProvider.get();
        Map<Integer, PassportUrls> urlsById = this.flagMapProvider.get();
        Map<Environment, ApiRequester> requesters = new androidx.collection.ArrayMap<>();
        Map<Environment, PassportUrls> urls = new androidx.collection.ArrayMap<>();
        // Re-key both maps from integer ids to environments
        Iterator<Map.Entry<Integer, ApiRequester>> it = requestersById.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, ApiRequester> entry = it.next();
            requesters.put(Environment.from(entry.getKey().intValue()), entry.getValue());
        }
        // The two maps are converted independently and are not checked against each other. An
        // environment may end up with an ApiRequester but no PassportUrls, or the reverse.
        Iterator<Map.Entry<Integer, PassportUrls>> it2 = urlsById.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<Integer, PassportUrls> entry2 = it2.next();
            urls.put(Environment.from(entry2.getKey().intValue()), entry2.getValue());
        }
        EnvironmentRegistry environmentRegistry = new EnvironmentRegistry(requesters, urls);
        dagger.internal.Preconditions.checkNotNull(environmentRegistry, "Cannot return null from a non-@Nullable @Provides method");
        return environmentRegistry;
    }
}
