package com.yandex.mapkit.search;

/** Stand-in for the maker's MapKit: a search request in flight. */
public interface Session {
    void cancel();

    /** What a search request is answered to: the places found, or the error. */
    interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(com.yandex.runtime.Error error);
    }
}
