/*
 * Holds a route's shape as a non-null list of CarAreaShape segments, stored as given and not
 * copied.
 */
package app.welledex.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSegments {
    public final List<CarAreaShape> segments;

    public RouteSegments(List<CarAreaShape> segments) {
        if (segments == null) {
            Intrinsics.checkNotNullParameter(null, "segments");
            throw null;
        }
        this.segments = segments;
    }
}
