package com.yandex.mapkit.navigation.transport;

/** Stand-in for the maker's MapKit type Navigation: transport navigation. The project's files only name the type. */
public interface Navigation {
}
