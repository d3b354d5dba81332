package com.yandex.mapkit.navigation.transport;

/** Stand-in for the maker's MapKit type BoardingTransportInfo: a vehicle to board at a stop. The project's files only name the type. */
public class BoardingTransportInfo {
}
