package com.yandex.mapkit;

/** Stand-in for the maker's MapKit: the role of a point in a route request (the project passes waypoints). */
public enum RequestPointType {
    WAYPOINT
}
