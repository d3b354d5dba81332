package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): what the startup answer said (identity of the device, SDK settings; none without a startup server). */
public class StartupState {
    public final String identity;
    public final SdkSettings sdkSettings;

    public StartupState(String identity, SdkSettings sdkSettings) {
        this.identity = identity;
        this.sdkSettings = sdkSettings;
    }

    /** The state before any startup answer. */
    public StartupState() {
        this(null, null);
    }
}
