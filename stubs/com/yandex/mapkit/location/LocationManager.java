package com.yandex.mapkit.location;

/**
 * Stand-in for the maker's MapKit type LocationManager: the source of location fixes. There is no device here: the
 * manager keeps its subscribers and hands each fix it is given (onLocation) to them while it is not suspended.
 */
public class LocationManager {
    private final java.util.List<LocationListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean suspended;

    public void subscribeForLocationUpdates(double desiredAccuracy, long minTime, double minDistance,
            boolean allowUseInBackground, FilteringMode filteringMode, Purpose purpose, LocationListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(LocationListener listener) {
        listeners.remove(listener);
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    /** A fix from the device: delivered to every subscriber unless the manager is suspended. */
    public void onLocation(Location location) {
        if (suspended) {
            return;
        }
        for (LocationListener listener : listeners) {
            listener.onLocationUpdated(location);
        }
    }
}
