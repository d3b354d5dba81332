package com.yandex.metrica.impl.core;

import android.location.Location;
import android.location.LocationManager;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the newest last-known location over the enabled providers. */
public class LocationHolder {
    private final LocationProvider provider;

    public LocationHolder(LocationProvider provider) {
        this.provider = provider;
    }

    public Location newest(LocationManager locationManager) {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String name : locationManager.getProviders(true)) {
            Location location = provider.getLastKnown(locationManager, name);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
