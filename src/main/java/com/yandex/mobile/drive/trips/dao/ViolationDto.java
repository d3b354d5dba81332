package com.yandex.mobile.drive.trips.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class ViolationDto {

    @f
    public String name;

    @f
    public Float speed;

    @f
    public Float peak;

    @f
    public Float limit;

    /**
     * Empty by default. The Float fields above are boxed and may be null.
     */
    @f
    public Double[] center = new Double[0];

    public final Double[] getCenter() {
        return center;
    }

    public final Float getLimit() {
        return limit;
    }

    public final String getName() {
        return name;
    }

    public final Float getPeak() {
        return peak;
    }

    public final Float getSpeed() {
        return speed;
    }
}
