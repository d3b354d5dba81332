package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit type AnnotationLanguage: the language of spoken route annotations. The project's files only name the type. */
public enum AnnotationLanguage {
}
