package com.yandex.mapkit.navigation.transport.layer;

/** Stand-in for the maker's MapKit type NavigationLayerSettings: settings of a navigation layer. The project's files only name the type. */
public class NavigationLayerSettings {
}
