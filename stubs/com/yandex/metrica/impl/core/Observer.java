package com.yandex.metrica.impl.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): switches location collection with the service's lifecycle and startup state. */
public class Observer {
    private final LocationController locationController;
    private final Object lifecycleSettings;
    private final ConfigStore configStore;
    private final PackageInfoStorage packageInfoStorage;
    private final Set<Object> tracked = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public Observer(LocationController locationController, Object lifecycleSettings, ConfigStore configStore, PackageInfoStorage packageInfoStorage) {
        this.locationController = locationController;
        this.lifecycleSettings = lifecycleSettings;
        this.configStore = configStore;
        this.packageInfoStorage = packageInfoStorage;
    }

    public synchronized void startTracking(Object owner) {
        if (tracked.add(owner)) {
            locationController.addListener(owner);
        }
    }

    public synchronized void stopTracking(Object owner) {
        if (tracked.remove(owner)) {
            locationController.removeListener(owner);
        }
    }

    /** Location is collected while clients are bound and the startup state allows it. */
    public void updateStartupState(StartupState state, boolean active) {
        locationController.setEnabled(active && state != null && state.sdkSettings != null);
    }
}
