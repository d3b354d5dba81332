package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.LocalizedValue;

/** Stand-in for the maker's MapKit: what a route costs: time (s), time with traffic (s), distance (m). */
public class Weight {
    private final LocalizedValue time;
    private final LocalizedValue timeWithTraffic;
    private final LocalizedValue distance;

    public Weight(LocalizedValue time, LocalizedValue timeWithTraffic, LocalizedValue distance) {
        this.time = time;
        this.timeWithTraffic = timeWithTraffic;
        this.distance = distance;
    }

    public LocalizedValue getTime() {
        return time;
    }

    public LocalizedValue getTimeWithTraffic() {
        return timeWithTraffic;
    }

    public LocalizedValue getDistance() {
        return distance;
    }
}
