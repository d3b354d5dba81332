package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): how locations are collected and reported (intervals in ms, distance in m). */
public class LocationConfig {
    /** How a location came to be collected. */
    public enum CollectionMode {
        FOREGROUND,
        BACKGROUND
    }

    public final long updateTimeInterval;
    public final float updateMinDistance;
    public final long reportInterval;
    public final boolean reportEnabled;
    private final CollectionMode collectionMode;

    public LocationConfig(long updateTimeInterval, float updateMinDistance, long reportInterval, boolean reportEnabled, CollectionMode collectionMode) {
        this.updateTimeInterval = updateTimeInterval;
        this.updateMinDistance = updateMinDistance;
        this.reportInterval = reportInterval;
        this.reportEnabled = reportEnabled;
        this.collectionMode = collectionMode;
    }

    public CollectionMode getCollectionMode() {
        return collectionMode;
    }
}
