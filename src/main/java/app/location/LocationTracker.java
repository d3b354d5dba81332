package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.location.LocationRequest;
import com.yandex.metrica.YandexMetrica;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import d.i.a.b.e.r.f;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import d.i.a.b.i.m;
import d.i.a.b.m.c0_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import d.i.a.b.m.v;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationTracker extends b implements e, LocationListener {
    public final LocationRequest request;
    public a client;
    public final Function2<Location, String, Unit> callback;

    public LocationTracker(@org.jetbrains.annotations.NotNull
    final Function2<? super android.location.Location, ? super java.lang.String, kotlin.Unit> block) {
        callback = (Function2<Location, String, Unit>) block;
        // Request configuration; priority 100 is PRIORITY_HIGH_ACCURACY.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.a(10.0F);
        LocationRequest.b(1000L);
        locationRequest.escapeUnicode(true);
        locationRequest.c = 1000L;
        locationRequest.a(5000L);
        locationRequest.c(100);
        request = locationRequest;
    }

    @android.annotation.SuppressLint(value = "MissingPermission")
    public final synchronized app.location.LocationTracker startTracking(@org.jetbrains.annotations.Nullable
    android.app.Activity activity) {
        if (activity != null) {
            try {
                client = com.google.android.gms.location.LocationServices.a(activity);
                if (client != null) {
                    client.a(request, this, Looper.getMainLooper());
                }
                if (client != null) {
                    client.c();
                }
                com.google.android.gms.common.api.GoogleApi api = client;
                if (api != null) {
                    // Fetch the last known location and deliver it to onSuccess, tied to the activity's lifecycle.
                    g task = api.a(0, new m());
                    if (task != null) {
                        c0_2 taskImpl = (c0_2) task;
                        v successListener = new v<>(TaskExecutors.a, this);
                        taskImpl.b.a(successListener);
                        h fragment = LifecycleCallback.a(new com.google.android.gms.common.api.internal.LifecycleActivity(activity));
                        c0_2.a stopCallback = fragment.a("TaskOnStopCallback", c0_2.a.class);
                        (stopCallback == null ? new c0_2.a(fragment) : stopCallback).a(successListener);
                        taskImpl.f();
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
        }
        try {
            if (activity != null && f.b(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                LocationManager manager = f.h(activity);
                if (manager != null && manager.isProviderEnabled("gps")) {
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
        return this;
    }

    public final void stopTracking(@org.jetbrains.annotations.Nullable
    android.app.Activity activity) {
        try {
            if (client != null) {
                client.a(this);
            }
            if (client != null) {
                client.c();
            }
        } catch (Throwable error) {
            try {
                String message = error.getMessage();
                YandexMetrica.reportError(message == null ? "empty message" : message, error);
            } catch (Throwable ignored) {
            }
        }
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
        if (location != null) {
            callback.invoke(location, null);
        }
    }

    @java.lang.Override
    public void onSuccess(java.lang.Object result) {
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
            if (locationResult != null && (locations = locationResult.a_4) != null) {
                location = kotlin.collections.CollectionsKt.lastOrNull(locations);
            } else {
                location = null;
            }
            if (location != null) {
                callback.invoke(location, null);
            }
        } catch (Throwable error) {
            error.printStackTrace();
            callback.invoke(null, error.getMessage());
        }
    }
}
