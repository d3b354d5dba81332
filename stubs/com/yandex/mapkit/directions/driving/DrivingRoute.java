package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Polyline;

import java.util.List;

/** Stand-in for the maker's MapKit: a route found by the DrivingRouter stand-in. */
public class DrivingRoute {
    private final Polyline geometry;
    private final DrivingRouteMetadata metadata;
    private final List<JamSegment> jamSegments;

    public DrivingRoute(Polyline geometry, DrivingRouteMetadata metadata, List<JamSegment> jamSegments) {
        this.geometry = geometry;
        this.metadata = metadata;
        this.jamSegments = jamSegments;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public DrivingRouteMetadata getMetadata() {
        return metadata;
    }

    /** One per segment of the geometry. */
    public List<JamSegment> getJamSegments() {
        return jamSegments;
    }
}
