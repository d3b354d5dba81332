package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type DrivingRoute: a driving route. The project's files only name the type. */
public interface DrivingRoute {
}
