package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

/** Stand-in for the maker's MapKit: taps on the map where no map object took them. */
public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
