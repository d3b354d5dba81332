/*
 * Keeps each warning landing item as an untyped jsoniter Any instead of binding it to a typed
 * class.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;
import com.jsoniter.any.Any;

@JsonEntity
public final class WarningLandingsDto {

    public final Any[] getItems() {
        return this.items;
    }

    @JsonField
    public Any[] items;

}
