/*
 * Wraps a records list of CarAreaDto entries that starts empty.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

@JsonEntity
public final class WelleDexDto {
    @JsonField
    public List<CarAreaDto> records = new ArrayList();
}
