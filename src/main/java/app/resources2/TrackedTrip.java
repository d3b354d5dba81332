/*
 * Holds a trip's details together with its recorded route segments in one immutable object. The
 * constructor throws an exception if either argument is null, before it assigns any field.
 */
package app.resources2;

import app.welledex.model.RouteSegments;

import kotlin.jvm.internal.Intrinsics;

public final class TrackedTrip {
    public final TripDetails tripDetails;
    public final RouteSegments track;

    public TrackedTrip(TripDetails tripDetails, RouteSegments routeSegments) {
        if (tripDetails == null) {
            Intrinsics.checkNotNullParameter(null, "tripDetails");
            throw null;
        } else if (routeSegments != null) {
            this.tripDetails = tripDetails;
            this.track = routeSegments;
        } else {
            Intrinsics.checkNotNullParameter(null, "track");
            throw null;
        }
    }
}
