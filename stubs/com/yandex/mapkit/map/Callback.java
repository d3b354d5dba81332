package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: told when an animated change of a map object is done. */
public interface Callback {
    void onTaskFinished();
}
