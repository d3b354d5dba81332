package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type SpotType: the kind of a spot on a route. The project's files only name the type. */
public enum SpotType {
}
