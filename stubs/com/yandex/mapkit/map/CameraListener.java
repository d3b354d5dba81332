package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: told of every camera move. */
public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished);
}
