package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type LaneSign: the lane sign ahead on a route. The project's files only name the type. */
public class LaneSign {
}
