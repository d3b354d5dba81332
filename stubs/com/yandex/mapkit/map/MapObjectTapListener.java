package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

/** Stand-in for the maker's MapKit: a tap on a map object; true when the listener took it. */
public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
