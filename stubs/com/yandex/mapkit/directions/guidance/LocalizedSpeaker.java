package com.yandex.mapkit.directions.guidance;

/** Stand-in for the maker's MapKit type LocalizedSpeaker: the voice that speaks route annotations. The project's files only name the type. */
public interface LocalizedSpeaker {
}
