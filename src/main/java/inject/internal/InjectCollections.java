package inject.internal;

import java.util.LinkedHashMap;

/** Collection helpers of the map factories. */
public final class InjectCollections {
    private InjectCollections() {
    }

    /** A map that holds expectedSize entries without growing. */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
