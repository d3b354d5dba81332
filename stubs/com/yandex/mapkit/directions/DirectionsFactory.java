package com.yandex.mapkit.directions;

import android.content.Context;

import com.yandex.runtime.Runtime;

/** Stand-in for the maker's MapKit directions entry point: one Directions instance after initialize. */
public final class DirectionsFactory {
    private static Directions instance;

    private DirectionsFactory() {
    }

    public static synchronized void initialize(Context context) {
        Runtime.init(context);
        if (instance == null) {
            instance = new Directions();
        }
    }

    public static synchronized Directions getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DirectionsFactory.initialize was not called");
        }
        return instance;
    }
}
