package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's MapKit geometry: a closed ring of points (a polygon's border or hole). */
public class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        if (points == null) {
            throw new IllegalArgumentException("Required field \"points\" cannot be null");
        }
        this.points = new ArrayList<>(points);
    }

    public List<Point> getPoints() {
        return points;
    }
}
