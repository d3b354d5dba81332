package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's MapKit geometry: an open line through points. */
public class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        if (points == null) {
            throw new IllegalArgumentException("Required field \"points\" cannot be null");
        }
        this.points = new ArrayList<>(points);
    }

    public List<Point> getPoints() {
        return points;
    }
}
