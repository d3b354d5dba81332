/*
 * Starts a ride-info request between two points and returns a cancellable, retryable session.
 */
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.geometry.Point;

public interface TaxiManager {
    RideInfoSession requestRideInfo(Point point, Point point2, RideInfoSession.RideInfoListener rideInfoListener);
}
