package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type Event: a road event on a route. The project's files only name the type. */
public class Event {
}
