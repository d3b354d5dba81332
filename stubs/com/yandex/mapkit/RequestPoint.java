package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

/** Stand-in for the maker's MapKit: one point of a route request. */
public class RequestPoint {
    private final Point point;
    private final RequestPointType type;
    private final String pointContext;

    public RequestPoint(Point point, RequestPointType type, String pointContext) {
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        this.point = point;
        this.type = type;
        this.pointContext = pointContext;
    }

    public Point getPoint() {
        return point;
    }

    public RequestPointType getType() {
        return type;
    }

    public String getPointContext() {
        return pointContext;
    }
}
