package com.yandex.mapkit.navigation.transport.layer;

/** Stand-in for the maker's MapKit type NavigationLayer: the layer that draws transport navigation. The project's files only name the type. */
public interface NavigationLayer {
}
