package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit: the traffic on a route segment. The routing stand-in knows no traffic. */
public enum JamType {
    UNKNOWN
}
