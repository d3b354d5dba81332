/*
 * Describes a fueling station by name, address and location text; its columns list starts empty.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;

@JsonEntity
public final class FuelingStationDto {
    @JsonField
    public ArrayList<ColumnDto> columns = new ArrayList<>();
    @JsonField
    public String address;
    @JsonField
    public String location;
    @JsonField
    public String name;
}
