/*
 * One fueling station column, identified only by its string id.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ColumnDto {
    @JsonField
    public String id;
}
