package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit: facts about a route. */
public class DrivingRouteMetadata {
    private final Weight weight;

    public DrivingRouteMetadata(Weight weight) {
        this.weight = weight;
    }

    public Weight getWeight() {
        return weight;
    }
}
