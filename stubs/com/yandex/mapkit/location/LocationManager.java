package com.yandex.mapkit.location;

/** Stand-in for the maker's MapKit type LocationManager: the source of location fixes. The project's files only name the type. */
public interface LocationManager {
}
