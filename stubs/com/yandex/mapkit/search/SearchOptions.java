package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit: options of a search request (the project passes the defaults). */
public class SearchOptions {
}
