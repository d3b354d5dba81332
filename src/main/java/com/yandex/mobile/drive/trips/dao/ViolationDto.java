/*
 * JSON entity for one violation on a segment: a name, speed, peak and limit values, and a center
 * array.
 */
package com.yandex.mobile.drive.trips.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ViolationDto {

    @JsonField
    public String name;

    @JsonField
    public Float speed;

    @JsonField
    public Float peak;

    @JsonField
    public Float limit;

    /**
     * Only center has a default, an empty array. The name and the boxed numbers stay null until
     * set, so callers must handle null.
     */
    @JsonField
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
