/*
 * Collects device location from two sources, the fused provider (periodic updates plus the last
 * known fix) and the platform GPS provider, and sends every non-null fix to one callback as
 * (location, null). Setup failures reach the callback as (null, message) and are reported to
 * YandexMetrica. startTracking registers this same instance with both sources, and stopTracking
 * removes it from both. Fixes from the two sources are not merged, so the callback can receive a
 * fix from each.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.yandex.metrica.YandexMetrica;

import d.i.a.b.e.r.f;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationTracker extends LocationCallback implements OnSuccessListener<Object>, LocationListener {
    public final LocationRequest request;
    public FusedLocationProviderClient client;
    /**
     * First argument is a fix, second an error message. Each call from this class fills one of
     * them.
     */
    public final Function2<Location, String, Unit> callback;

    public LocationTracker(@org.jetbrains.annotations.NotNull
    final Function2<? super android.location.Location, ? super java.lang.String, kotlin.Unit> block) {
        callback = (Function2<Location, String, Unit>) block;
        // Fused updates come at most every 1000 ms, nominally every 5000 ms, and only after at
        // least 10 m of movement, at high accuracy.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setSmallestDisplacement(10.0F);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request = locationRequest;
    }

    /**
     * Synchronized, so concurrent starts cannot interleave the assignment and use of client.
     */
    @android.annotation.SuppressLint(value = "MissingPermission")
    public final synchronized app.location.LocationTracker startTracking(@org.jetbrains.annotations.Nullable
    android.app.Activity activity) {
        if (activity != null) {
            try {
                client = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity);
                if (client != null) {
                    // Passing the main looper makes onLocationResult run on the main thread.
                    client.requestLocationUpdates(request, this, Looper.getMainLooper());
                }
                FusedLocationProviderClient api = client;
                if (api != null) {
                    // Fetch the last known location and deliver it to onSuccess, tied to the activity's lifecycle.
                    Task<Location> task = api.getLastLocation();
                    if (task != null) {
                        task.addOnSuccessListener(activity, this);
                    }
                }
            } catch (Throwable error) {
                // A failure here skips the last-location request but not the GPS registration
                // below, which has its own try.
                callback.invoke(null, error.getMessage());
                try {
                    String message = error.getMessage();
                    // The fallback text supplies a message when the error has none. The inner
                    // catch keeps a reporting failure from escaping startTracking.
                    YandexMetrica.reportError(message == null ? "empty message" : message, error);
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            // The GPS path runs only with an activity and only when the permission check passes.
            if (activity != null && f.b(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                LocationManager manager = f.h(activity);
                if (manager != null && manager.isProviderEnabled("gps")) {
                    // Uses the same 1000 ms and 10 m limits as the fused request. This object
                    // receives these fixes through onLocationChanged.
                    manager.requestLocationUpdates("gps", 1000L, 10.0F, this);
                }
            }
        } catch (Throwable error) {
            callback.invoke(null, error.getMessage());
            try {
                String message = error.getMessage();
                YandexMetrica.reportError(message == null ? "empty message" : message, error);
            } catch (Throwable ignored) {
            }
        }
        // Returns this so a call can be chained onto construction.
        return this;
    }

    /**
     * Unregisters this instance from both sources. Errors from the fused client are only reported,
     * not sent to the callback.
     */
    public final void stopTracking(@org.jetbrains.annotations.Nullable
    android.app.Activity activity) {
        try {
            if (client != null) {
                client.removeLocationUpdates(this);
            }
        } catch (Throwable error) {
            try {
                String message = error.getMessage();
                YandexMetrica.reportError(message == null ? "empty message" : message, error);
            } catch (Throwable ignored) {
            }
        }
        // Without an activity, GPS updates registered by startTracking stay active.
        if (activity != null) {
            try {
                LocationManager manager = f.h(activity);
                if (manager != null) {
                    manager.removeUpdates(this);
                }
            } catch (Throwable error) {
                callback.invoke(null, error.getMessage());
                try {
                    String message = error.getMessage();
                    YandexMetrica.reportError(message == null ? "empty message" : message, error);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Provider on/off and status events are ignored, so the callback never learns a source went
     * away.
     */
    @java.lang.Override
    public void onProviderEnabled(@org.jetbrains.annotations.NotNull
    java.lang.String provider) {
    }

    @java.lang.Override
    public void onProviderDisabled(@org.jetbrains.annotations.NotNull
    java.lang.String provider) {
    }

    @java.lang.Override
    public void onStatusChanged(@org.jetbrains.annotations.NotNull
    java.lang.String provider, int status, @org.jetbrains.annotations.NotNull
    android.os.Bundle extras) {
    }

    @java.lang.Override
    public void onLocationChanged(@org.jetbrains.annotations.Nullable
    android.location.Location location) {
        // A null fix is dropped rather than sent as an empty result.
        if (location != null) {
            callback.invoke(location, null);
        }
    }

    @java.lang.Override
    public void onSuccess(java.lang.Object result) {
        // getLastLocation yields null when no fix is known, and that case is skipped.
        Location location = (Location) result;
        if (location != null) {
            callback.invoke(location, null);
        }
    }

    @java.lang.Override
    public void onLocationResult(@org.jetbrains.annotations.Nullable
    com.google.android.gms.location.LocationResult locationResult) {
        super.onLocationResult(locationResult);
        try {
            List<Location> locations;
            Location location;
            if (locationResult != null && (locations = locationResult.getLocations()) != null) {
                // lastOrNull takes the newest entry of a batched result. An empty list gives null,
                // so no callback is made.
                location = kotlin.collections.CollectionsKt.lastOrNull(locations);
            } else {
                location = null;
            }
            if (location != null) {
                callback.invoke(location, null);
            }
        } catch (Throwable error) {
            // Errors are printed and passed on as (null, message) but not reported to
            // YandexMetrica.
            error.printStackTrace();
            callback.invoke(null, error.getMessage());
        }
    }
}
