package com.yandex.mapkit.geometry;

import java.util.List;

/** Stand-in for the maker's MapKit geometry helper: lengths along a polyline, in metres on the sphere. */
public final class SubpolylineHelper {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private SubpolylineHelper() {
    }

    public static double subpolylineLength(Polyline polyline, Subpolyline subpolyline) {
        List<Point> points = polyline.getPoints();
        if (points.size() < 2) {
            return 0.0;
        }
        double from = offset(points, subpolyline.getBegin());
        double to = offset(points, subpolyline.getEnd());
        return Math.max(0.0, to - from);
    }

    /** Metres from the line's start to the given position. */
    private static double offset(List<Point> points, PolylinePosition position) {
        int last = points.size() - 1;
        int index = Math.max(0, Math.min(position.getSegmentIndex(), last - 1));
        double fraction = position.getSegmentIndex() > last - 1 ? 1.0 : position.getSegmentPosition();
        double length = 0.0;
        for (int i = 0; i < index; i++) {
            length += distance(points.get(i), points.get(i + 1));
        }
        return length + fraction * distance(points.get(index), points.get(index + 1));
    }

    private static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
