package com.yandex.mobile.drive.trips.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class SegmentGeometryDto {

    /**
     * Empty by default. Entries are boxed and may be null.
     */
    @f
    public Double[][] coordinates = new Double[0][];

    public final Double[][] getCoordinates() {
        return coordinates;
    }

}
