/*
 * JSON entity for one bill line: its id, title, icon, details, type and a cost that may be absent.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class BillItemDto {
    @JsonField
    public String id;
    @JsonField
    public String title;
    @JsonField
    public String icon;
    @JsonField
    public String details;
    @JsonField
    public String type;
    @JsonField
    public Double cost;
}
