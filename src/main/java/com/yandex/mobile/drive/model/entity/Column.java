/*
 * JSON-mapped holder for a single column id string.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class Column {

    @JsonField
    public String id;
}
