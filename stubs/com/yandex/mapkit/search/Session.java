package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit: a search request in flight. */
public interface Session {
    void cancel();
}
