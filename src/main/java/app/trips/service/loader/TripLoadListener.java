/*
 * Receives one outcome per registration from TripLoader: the loaded trip, or a failure.
 */
package app.trips.service.loader;

import app.resources2.TrackedTrip;

public interface TripLoadListener {
    void onTripLoadFailed();

    void onTripLoaded(TrackedTrip trackedTrip);
}
