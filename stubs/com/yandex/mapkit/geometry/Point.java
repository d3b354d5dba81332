package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's MapKit geometry: a WGS84 point (degrees). */
public class Point implements Serializable {
    private double latitude;
    private double longitude;

    public Point() {
    }

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void serialize(Archive archive) {
        latitude = archive.add(latitude);
        longitude = archive.add(longitude);
    }
}
