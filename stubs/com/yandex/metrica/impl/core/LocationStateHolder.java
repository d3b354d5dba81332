package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): whether location collection is on, from the app's switch and settings. */
public class LocationStateHolder {
    /** A snapshot of the switch and the settings. */
    public static final class State {
        public final boolean enabled;
        public final LocationSettings settings;

        State(boolean enabled, LocationSettings settings) {
            this.enabled = enabled;
            this.settings = settings;
        }

        public boolean isCollectionAllowed() {
            return enabled && (settings == null || settings.collectingEnabled);
        }
    }

    private boolean enabled;
    private LocationSettings settings;

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void setSettings(LocationSettings settings) {
        this.settings = settings;
    }

    public synchronized State getState() {
        return new State(enabled, settings);
    }
}
