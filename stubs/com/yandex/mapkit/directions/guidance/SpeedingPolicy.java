package com.yandex.mapkit.directions.guidance;

/** Stand-in for the maker's MapKit type SpeedingPolicy: the speed-limit rules of a region. The project's files only name the type. */
public interface SpeedingPolicy {
}
