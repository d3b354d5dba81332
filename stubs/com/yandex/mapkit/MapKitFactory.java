package com.yandex.mapkit;

import android.content.Context;

import com.yandex.runtime.Runtime;

/**
 * Stand-in for the maker's MapKit entry point: keeps the API key, initialises the runtime stand-in
 * and hands out the one MapKit instance (null until initialize ran; the callers null-check it).
 */
public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            Runtime.init(context);
            instance = new MapKit();
        }
    }

    public static synchronized MapKit getInstance() {
        return instance;
    }
}
