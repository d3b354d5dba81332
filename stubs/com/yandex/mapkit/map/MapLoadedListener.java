package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: told when the visible map has loaded. */
public interface MapLoadedListener {
    void onMapLoaded(MapLoadStatistics statistics);
}
