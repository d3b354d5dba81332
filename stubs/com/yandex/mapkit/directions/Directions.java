package com.yandex.mapkit.directions;

import com.yandex.mapkit.directions.driving.DrivingRouter;

/** Stand-in for the maker's MapKit directions service: makes routers. */
public class Directions {
    public DrivingRouter createDrivingRouter() {
        return new DrivingRouter();
    }
}
