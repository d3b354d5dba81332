package com.yandex.metrica.impl.core;

import android.location.Location;
import android.location.LocationManager;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the last-known location of one provider (null without permission). */
public class LocationProvider {
    @SuppressWarnings("MissingPermission")
    public Location getLastKnown(LocationManager locationManager, String provider) {
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
