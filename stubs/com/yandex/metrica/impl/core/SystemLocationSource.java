package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the location source MetricaFacade builds for one getLocation call. */
public class SystemLocationSource implements LocationSource {
    private final Context context;
    private final LocationManager locationManager;
    private final LocationHolder holder;

    public SystemLocationSource(Context context, LocationManager locationManager, LocationHolder holder) {
        this.context = context;
        this.locationManager = locationManager;
        this.holder = holder;
    }

    @Override
    public Location getLocation() {
        return holder.newest(locationManager);
    }
}
