package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's MapKit: the traffic on one segment of a route, and its speed (m/s). */
public class JamSegment {
    private final JamType jamType;
    private final double speed;

    public JamSegment(JamType jamType, double speed) {
        this.jamType = jamType;
        this.speed = speed;
    }

    public JamType getJamType() {
        return jamType;
    }

    public double getSpeed() {
        return speed;
    }
}
