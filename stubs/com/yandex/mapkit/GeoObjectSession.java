package com.yandex.mapkit;

/** Stand-in for the maker's MapKit runtime type GeoObjectSession (missing from the checkout): the methods that GeoObjectSessionBinding implements. */
public interface GeoObjectSession {
    /** Told of the object a session fetched (the project passes none). */
    interface GeoObjectListener {
    }

    void retry(GeoObjectListener listener);
    void cancel();
}

