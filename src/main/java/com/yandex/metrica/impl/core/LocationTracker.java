/*
 * Feeds platform fixes into a LocationRouter. On start a PassiveLocationProvider registers the
 * listener field with the LocationManager, and on stop it removes it. Every non-null fix the
 * listener receives goes through the router, as does the last known location on
 * deliverLastLocation. updateConfig swaps the router's config and, if started, re-registers
 * updates and redelivers the last known fix.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class LocationTracker {
    public boolean started = false;
    public LocationRouter locationRouter;
    public LastKnownLocationProvider lastKnownSource;
    public PassiveLocationProvider passiveProvider;

    public LocationTracker(Context context,
                    Looper looper,
                    LocationManager locationManager,
                    LocationConfig locationConfig,
                    LocationCollector collector,
                    StorageProcessor listener,
                    LocationPermissionPolicy dispatcher) {
        this(context,
                looper,
                locationManager,
                new ProviderFactory(),
                new LocationRouter(context, locationConfig, collector, listener),
                new LastKnownLocationProvider(context, locationManager, dispatcher),
                dispatcher
        );
    }

    public LocationTracker(Context context,
                    Looper looper,
                    LocationManager locationManager,
                    ProviderFactory providerFactory,
                    LocationRouter locationRouter,
                    LastKnownLocationProvider lastKnownSource,
                    LocationPermissionPolicy dispatcher) {
        
        this.lastKnownSource = lastKnownSource;
        // listener is set by a field initializer, and Java runs those before the constructor body,
        // so the provider receives a non-null listener even though the field is declared further
        // down.
        this.passiveProvider = providerFactory.create(
                context,
                looper,
                locationManager,
                listener,
                dispatcher
        );
        this.locationRouter = locationRouter;            
    }

    /**
     * Only location changes are acted on; status and provider events are ignored.
     */
    public LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null){
                locationRouter.routeLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };


    public void deliverLastLocation() {
        // Goes through the same router path as live fixes, so the per-provider handler's filters
        // apply to it too.
        Location location = lastKnownSource.getLastKnownLocation();
        if (location != null) {
            locationRouter.routeLocation(location);
        }
    }

    public void updateConfig(LocationConfig config) {
        locationRouter.setLocationConfig(config);
        refresh();
    }

    public void start() {
        
        // started is set before registering, so refresh treats the tracker as started even if the
        // provider's permission check blocks the request.
        started = true;
        passiveProvider.start();            
    }

    public void stop() {
        started = false;
        passiveProvider.stop();        
    }

    private void refresh() {
        // Does nothing while stopped; the new router config then applies when the next fix
        // arrives.
        if (started) {
            // Stop followed by start re-registers the passive listener.
            stop();
            start();

            deliverLastLocation();
        }
    }

    public static class ProviderFactory {

         public PassiveLocationProvider create(
                 Context context,
                 Looper looper,
                 LocationManager locationManager,
                 LocationListener listener,
                 LocationPermissionPolicy dispatcher
         ) {
            return new PassiveLocationProvider(
                    context,
                    looper,
                    locationManager,
                    listener,
                    dispatcher
            );
        }
    }

    public Location getRouterLocation() {
        return locationRouter.getLocation();
    }

    public Location getLastKnownLocation() {
        return lastKnownSource.getLastKnownLocation();
    }

}
