package com.yandex.mapkit.styling;

/** Stand-in for the maker's MapKit type PolylineStyle: the look of a line. The project's files only name the type. */
public class PolylineStyle {
}
