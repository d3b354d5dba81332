package com.yandex.mapkit.transport.taxi;

/** Stand-in for the maker's MapKit type RideInfo: a taxi ride offer. The project's files only name the type. */
public class RideInfo {
}
