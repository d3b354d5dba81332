package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import java.util.List;

/** Stand-in for the maker's MapKit: the answer to a search, the places found in their order. */
public final class Response {
    private final List<GeoObject> results;

    public Response(List<GeoObject> results) {
        this.results = results;
    }

    public List<GeoObject> getResults() {
        return results;
    }
}
