package com.yandex.mapkit.directions.guidance;

/** Stand-in for the maker's MapKit type FasterAlternative: a faster route than the current one. The project's files only name the type. */
public class FasterAlternative {
}
