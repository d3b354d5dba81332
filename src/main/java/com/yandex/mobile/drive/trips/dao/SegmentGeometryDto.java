/*
 * JSON entity that holds a segment's coordinates as rows of boxed doubles, starting as an empty
 * array.
 */
package com.yandex.mobile.drive.trips.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class SegmentGeometryDto {

    @JsonField
    public Double[][] coordinates = new Double[0][];

    public final Double[][] getCoordinates() {
        return coordinates;
    }

}
