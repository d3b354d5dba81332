package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: who moved the camera. */
public enum CameraUpdateSource {
    GESTURES,
    APPLICATION
}
