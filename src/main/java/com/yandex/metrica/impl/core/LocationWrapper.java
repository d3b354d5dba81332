package com.yandex.metrica.impl.core;

import android.location.Location;

/**
 * Bundles a fix with the collection mode and the wall-clock and elapsed-realtime times at which it
 * was received, plus an optional incremental id. LocationReporter builds it and uses
 * getReceiveTimestamp as the storage key.
 */
public class LocationWrapper {
    public LocationConfig.CollectionMode collectionMode;
    /**
     * Boxed, so null can mean no id has been assigned.
     */
    public Long mIncrementalId;
    public long mReceiveTimestamp;
    public long mReceiveElapsedRealtime;
    public Location mLocation;

    public LocationWrapper(LocationConfig.CollectionMode collectionMode, long timestamp, long elapsed, Location location) {
        // No incremental id is given here, so it stays null.
        this(collectionMode, timestamp, elapsed, location, null);
    }

    public LocationWrapper(LocationConfig.CollectionMode collectionMode, long timestamp, long elapsed, Location location, Long incrementalId) {
        this.collectionMode = collectionMode;
        mIncrementalId = incrementalId;
        mReceiveTimestamp = timestamp;
        mReceiveElapsedRealtime = elapsed;
        mLocation = location;
    }

    public Long getIncrementalId() {
        return mIncrementalId;
    }

    public long getReceiveTimestamp() {
        return mReceiveTimestamp;
    }

    public Location getLocation() {
        return mLocation;
    }

    public long getReceiveElapsedRealtime() {
        return mReceiveElapsedRealtime;
    }

    @Override
    public String toString() {
        // Includes the full Location's toString, so the output carries its coordinates.
        return "LocationWrapper{" +
                "collectionMode=" + collectionMode +
                ", mIncrementalId=" + mIncrementalId +
                ", mReceiveTimestamp=" + mReceiveTimestamp +
                ", mReceiveElapsedRealtime=" + mReceiveElapsedRealtime +
                ", mLocation=" + mLocation +
                '}';
    }
}
