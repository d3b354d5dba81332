package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: what loading the visible map took (the stand-in loads nothing: zero). */
public class MapLoadStatistics {
    private final long fullyLoaded;

    public MapLoadStatistics(long fullyLoaded) {
        this.fullyLoaded = fullyLoaded;
    }

    public long getFullyLoaded() {
        return fullyLoaded;
    }
}
