package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import java.util.Collections;

/**
 * Stand-in for the maker's MapKit search manager. The search service is remote and holds the
 * geodata; this stand-in has none, so every search (a point's address, a place's URI) is
 * answered, on the main thread, with no places found. Cancelling the session drops an answer
 * not delivered yet.
 */
public final class SearchManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The places at the point (reverse geocoding). */
    public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
        return answer(listener);
    }

    /** The place the URI names. */
    public Session resolveURI(String uri, SearchOptions options, Session.SearchListener listener) {
        return answer(listener);
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    private Session answer(Session.SearchListener listener) {
        Runnable delivery = () -> listener.onSearchResponse(new Response(Collections.<GeoObject>emptyList()));
        handler.post(delivery);
        return () -> handler.removeCallbacks(delivery);
    }
}
