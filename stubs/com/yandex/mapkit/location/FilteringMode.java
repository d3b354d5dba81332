package com.yandex.mapkit.location;

/** Stand-in for the maker's MapKit type FilteringMode: whether fixes are filtered before delivery. */
public enum FilteringMode {
    ON,
    OFF
}
