package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit: options of a route request (departure time in seconds, how many routes; the project leaves the road options unset). */
public class DrivingOptions {
    private final Double departureTime;
    private final Integer routesCount;
    private final Boolean avoidTolls;
    private final Boolean avoidUnpaved;

    public DrivingOptions(Double departureTime, Integer routesCount, Boolean avoidTolls, Boolean avoidUnpaved) {
        this.departureTime = departureTime;
        this.routesCount = routesCount;
        this.avoidTolls = avoidTolls;
        this.avoidUnpaved = avoidUnpaved;
    }

    public Double getDepartureTime() {
        return departureTime;
    }

    public Integer getRoutesCount() {
        return routesCount;
    }
}
