package com.yandex.mapkit.location;

/** Stand-in for the maker's MapKit type Purpose: what the fixes are for. */
public enum Purpose {
    GENERAL,
    NAVIGATION
}
