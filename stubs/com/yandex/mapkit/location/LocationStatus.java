package com.yandex.mapkit.location;

/** Stand-in for the maker's MapKit type LocationStatus: whether the location source is available. */
public enum LocationStatus {
    NOT_AVAILABLE,
    AVAILABLE
}
