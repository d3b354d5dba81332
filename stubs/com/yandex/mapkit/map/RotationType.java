package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: whether a placemark icon turns with its direction. */
public enum RotationType {
    NO_ROTATION,
    ROTATE
}
