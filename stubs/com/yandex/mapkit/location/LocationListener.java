package com.yandex.mapkit.location;

/** Stand-in for the maker's MapKit type LocationListener: told of location fixes and of the source's status. */
public interface LocationListener {
    void onLocationUpdated(Location location);

    void onLocationStatusUpdated(LocationStatus status);
}
