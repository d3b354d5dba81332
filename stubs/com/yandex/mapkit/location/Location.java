package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's MapKit type Location: a device location fix (its position). */
public class Location implements Serializable {
    private Point position;

    public Location() {
    }

    public Location(Point position) {
        this.position = position;
    }

    public Point getPosition() {
        return position;
    }

    @Override
    public void serialize(Archive archive) {
    }
}
