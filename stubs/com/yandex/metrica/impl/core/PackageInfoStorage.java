package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): package-level facts the SDK keeps in a KeyValueStore (first times of
 * collected data, the clte flag). The "at" lookups answer the same storage.
 */
public class PackageInfoStorage {
    private final KeyValueStore store;

    public PackageInfoStorage(KeyValueStore store) {
        this.store = store;
    }

    private long since(String key, long date) {
        long first = store.getLong(key, -1L);
        if (first < 0) {
            store.putLong(key, date);
            return date;
        }
        return Math.max(first, date);
    }

    public long getLbsSince(long date) {
        return since("lbs_first_time", date);
    }

    public PackageInfoStorage getLbsAt(long date) {
        return this;
    }

    public long getLocationSince(long date) {
        return since("location_first_time", date);
    }

    public PackageInfoStorage getLocationAt(long date) {
        return this;
    }

    public boolean getClte() {
        return store.getBoolean("clte", false);
    }
}
