package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: the kind of base map. */
public enum MapType {
    NONE,
    MAP,
    SATELLITE,
    HYBRID,
    VECTOR_MAP
}
