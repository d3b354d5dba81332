package com.yandex.mapkit.geometry;

import java.util.List;

/** Stand-in for the maker's MapKit geometry helper: the smallest box that holds the given shapes. */
public final class BoundingBoxHelper {
    private BoundingBoxHelper() {
    }

    public static BoundingBox getBounds(Point point) {
        return new BoundingBox(point, point);
    }

    public static BoundingBox getBounds(Polyline polyline) {
        return boundsOf(polyline.getPoints());
    }

    public static BoundingBox getBounds(LinearRing ring) {
        return boundsOf(ring.getPoints());
    }

    public static BoundingBox getBounds(Polygon polygon) {
        return getBounds(polygon.getOuterRing());
    }

    public static BoundingBox getBounds(BoundingBox first, BoundingBox second) {
        return new BoundingBox(
                new Point(Math.min(first.getSouthWest().getLatitude(), second.getSouthWest().getLatitude()),
                        Math.min(first.getSouthWest().getLongitude(), second.getSouthWest().getLongitude())),
                new Point(Math.max(first.getNorthEast().getLatitude(), second.getNorthEast().getLatitude()),
                        Math.max(first.getNorthEast().getLongitude(), second.getNorthEast().getLongitude())));
    }

    private static BoundingBox boundsOf(List<Point> points) {
        if (points.isEmpty()) {
            throw new IllegalArgumentException("No points to bound");
        }
        double south = Double.POSITIVE_INFINITY;
        double west = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double east = Double.NEGATIVE_INFINITY;
        for (Point point : points) {
            south = Math.min(south, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            north = Math.max(north, point.getLatitude());
            east = Math.max(east, point.getLongitude());
        }
        return new BoundingBox(new Point(south, west), new Point(north, east));
    }
}
