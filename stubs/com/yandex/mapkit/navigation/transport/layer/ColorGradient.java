package com.yandex.mapkit.navigation.transport.layer;

/** Stand-in for the maker's MapKit type ColorGradient: a colour gradient along a line. The project's files only name the type. */
public class ColorGradient {
}
