package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): whether the app lets the SDK collect locations. */
public class LocationSettings {
    public final boolean collectingEnabled;

    public LocationSettings(boolean collectingEnabled) {
        this.collectingEnabled = collectingEnabled;
    }

    public LocationSettings() {
        this(true);
    }
}
