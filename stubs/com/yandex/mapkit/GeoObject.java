package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

/** Stand-in for the maker's MapKit: a place a search found, with its name and point. */
public final class GeoObject {
    private final String name;
    private final Point point;

    public GeoObject(String name, Point point) {
        this.name = name;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public Point getPoint() {
        return point;
    }
}
