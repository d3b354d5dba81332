package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type Annotation: a spoken or shown route annotation. The project's files only name the type. */
public class Annotation {
}
