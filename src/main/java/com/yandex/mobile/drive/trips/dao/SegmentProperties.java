package com.yandex.mobile.drive.trips.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class SegmentProperties {

    /**
     * Null until set, so check it before reading fields.
     */
    @f
    public ViolationDto violation;

    public final ViolationDto getViolation() {
        return violation;
    }

}
