package com.yandex.mapkit.directions.driving;

import java.util.List;

/** Stand-in for the maker's MapKit: one route request in flight; cancel drops its answer. */
public class DrivingSession {
    /** Told of the routes found, or of the error. */
    public interface DrivingRouteListener {
        void onDrivingRoutes(List<DrivingRoute> routes);

        void onDrivingRoutesError(com.yandex.runtime.Error error);
    }

    private boolean cancelled;

    public synchronized void cancel() {
        cancelled = true;
    }

    synchronized boolean isCancelled() {
        return cancelled;
    }
}
