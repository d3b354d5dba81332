package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type VehicleType: the kind of vehicle a route is built for. The project's files only name the type. */
public enum VehicleType {
}
