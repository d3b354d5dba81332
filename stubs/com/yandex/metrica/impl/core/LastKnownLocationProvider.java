package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the newest last-known location of the device's providers, when allowed. */
public class LastKnownLocationProvider {
    private final Context context;
    private final LocationManager locationManager;
    private final LocationPermissionPolicy policy;

    public LastKnownLocationProvider(Context context, LocationManager locationManager, LocationPermissionPolicy policy) {
        this.context = context;
        this.locationManager = locationManager;
        this.policy = policy;
    }

    @SuppressWarnings("MissingPermission")
    public Location getLastKnownLocation() {
        if (locationManager == null || !policy.isAllowed(context)) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
