/*
 * Registers and unregisters a listener for the platform's passive provider, which delivers fixes
 * that other requests produce. start asks for updates only when the permission policy allows it.
 * Both start and stop do nothing with a null LocationManager and swallow any error it throws.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PassiveLocationProvider {
    public LocationManager locationManager;
    public Context context;
    public Looper looper;
    public LocationListener listener;
    public LocationPermissionPolicy dispatcher;
    /**
     * 1,000 ms minimum time between passive updates. The minimum distance passed with it is 0, so
     * any movement qualifies.
     */
    public static final long UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);

    public PassiveLocationProvider(
            Context context,
            Looper looper,
            LocationManager locationManager,
            LocationListener listener,
            LocationPermissionPolicy dispatcher) {
        this.context = context;
        this.looper = looper;
        this.locationManager = locationManager;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    private void requestUpdates(
            String provider,
            float minimumDistance,
            long interval,
            LocationListener listener,
            Looper looper) {
        if (locationManager != null) {
            try {
                // Callbacks are delivered on the given looper's thread.
                locationManager.requestLocationUpdates(
                        provider,
                        interval,
                        minimumDistance,
                        listener,
                        looper
                );
            } catch (Throwable ignored) {
            }
        }
    }

    public void start() {
        if (dispatcher.isAllowed(context)) {
            requestUpdates(
                    LocationManager.PASSIVE_PROVIDER,
                    0,
                    UPDATE_INTERVAL_MS,
                    listener,
                    looper);
        }
    }

    public void stop() {
        if (locationManager != null) {
            try {
                // Does not consult the permission policy, so it also runs after a start that
                // registered nothing; any error is swallowed.
                locationManager.removeUpdates(listener);
            } catch (Throwable ignored) {
            }
        }
    }
}
