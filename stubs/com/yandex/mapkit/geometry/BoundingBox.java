package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's MapKit geometry: the box between a south-west and a north-east corner. */
public class BoundingBox implements Serializable {
    private Point southWest;
    private Point northEast;

    public BoundingBox() {
    }

    public BoundingBox(Point southWest, Point northEast) {
        if (southWest == null) {
            throw new IllegalArgumentException("Required field \"southWest\" cannot be null");
        }
        if (northEast == null) {
            throw new IllegalArgumentException("Required field \"northEast\" cannot be null");
        }
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }

    @Override
    public void serialize(Archive archive) {
        southWest = archive.add(southWest, false, Point.class);
        northEast = archive.add(northEast, false, Point.class);
    }
}
