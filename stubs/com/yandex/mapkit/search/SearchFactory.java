package com.yandex.mapkit.search;

import android.content.Context;

import com.yandex.runtime.Runtime;

/**
 * Stand-in for the maker's MapKit search entry point. The project only initialises it here (its
 * search calls go through its own SearchService); initialising readies the runtime stand-in.
 */
public final class SearchFactory {
    private SearchFactory() {
    }

    public static void initialize(Context context) {
        Runtime.init(context);
    }
}
