package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): SDK settings from the startup answer. */
public class SdkSettings {
    public final boolean backgroundSessionsEnabled;

    public SdkSettings(boolean backgroundSessionsEnabled) {
        this.backgroundSessionsEnabled = backgroundSessionsEnabled;
    }
}
