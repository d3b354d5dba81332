/*
 * JSON entity wrapping a segment's optional violation, which stays null until set.
 */
package com.yandex.mobile.drive.trips.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class SegmentProperties {

    @JsonField
    public ViolationDto violation;

    public final ViolationDto getViolation() {
        return violation;
    }

}
