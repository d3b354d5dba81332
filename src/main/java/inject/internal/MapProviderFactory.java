/*
 * Builder collects key-to-provider pairs, build turns them into a factory, and each get asks every
 * provider again for its value, so any caching is left to the providers themselves. A repeated key
 * in put replaces the provider but keeps the key's first position, as LinkedHashMap does.
 */
package inject.internal;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// 按插入顺序保存 键 => Provider，生成 键 => Provider 所提供对象 的不可修改map
public final class MapProviderFactory<K, V> implements Factory<Map<K, V>> {
    public final Map<K, javax.inject.Provider<V>> providers;

    static {
        InstanceFactory.of(Collections.emptyMap());
    }

    private MapProviderFactory(Map<K, javax.inject.Provider<V>> providers) {
        // Wraps rather than copies the builder's map, so puts on the same builder after build show
        // up in this factory.
        this.providers = Collections.unmodifiableMap(providers);
    }

    public static <K, V> MapProviderFactory.Builder<K, V> builder(int size) {
        return new MapProviderFactory.Builder<K, V>(size);
    }

    /**
     * @return 不可修改的 键 => Provider 所提供对象 的映射集合
     */
    public Map<K, V> get() {
        // Presized to the provider count; a new map is built on every call.
        Map<K, V> values = InjectCollections.newLinkedHashMapWithExpectedSize(this.providers.size());
        Iterator iterator = this.providers.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<K, javax.inject.Provider<V>> entry = (Map.Entry)iterator.next();
            values.put(entry.getKey(), entry.getValue().get());
        }

        return Collections.unmodifiableMap(values);
    }

    public static final class Builder<K, V> {
        public final LinkedHashMap<K, javax.inject.Provider<V>> map;

        private Builder(int size) {
            this.map = InjectCollections.newLinkedHashMapWithExpectedSize(size);
        }

        public MapProviderFactory.Builder<K, V> put(K key, javax.inject.Provider<V> value) {
            Preconditions.checkNotNull(key, "key");
            Preconditions.checkNotNull(value, "provider");
            map.put(key, value);
            return this;
        }

        public MapProviderFactory<K, V> build() {
            return new MapProviderFactory(this.map);
        }
    }
}
