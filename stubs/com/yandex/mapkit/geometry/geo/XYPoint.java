package com.yandex.mapkit.geometry.geo;

/** Stand-in for the maker's MapKit type XYPoint: a point in projected (pixel) coordinates. The project's files only name the type. */
public class XYPoint {
}
