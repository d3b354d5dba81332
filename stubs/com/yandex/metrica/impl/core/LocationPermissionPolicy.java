package com.yandex.metrica.impl.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): may locations be read now (collection on and a location permission granted). */
public class LocationPermissionPolicy {
    private volatile LocationStateHolder.State state;

    public LocationPermissionPolicy(LocationStateHolder.State state) {
        this.state = state;
    }

    public void updateState(LocationStateHolder.State state) {
        this.state = state;
    }

    public boolean isAllowed(Context context) {
        LocationStateHolder.State current = state;
        return current != null && current.isCollectionAllowed()
                && (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
