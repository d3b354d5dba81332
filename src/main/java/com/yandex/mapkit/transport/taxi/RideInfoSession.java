/*
 * Handle for a ride-info request: retry with a listener or cancel; results come through two
 * callbacks.
 */
package com.yandex.mapkit.transport.taxi;

public interface RideInfoSession {
    void retry(RideInfoListener rideInfoListener);

    void cancel();

    public interface RideInfoListener {
        void onRideInfoReceived(RideInfo rideInfo);

        void onRideInfoError(com.yandex.runtime.Error error);
    }
}
