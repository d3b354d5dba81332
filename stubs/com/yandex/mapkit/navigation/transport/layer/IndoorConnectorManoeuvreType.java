package com.yandex.mapkit.navigation.transport.layer;

/** Stand-in for the maker's MapKit type IndoorConnectorManoeuvreType: the kind of indoor connector (stairs, lift ...). The project's files only name the type. */
public enum IndoorConnectorManoeuvreType {
}
