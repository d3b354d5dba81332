/*
 * JSON wrapper holding only the profit text, read from profit_description.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class DiscountValueDto {
    @JsonField("profit_description")
    public String description;

    public final String getDescription() {
        return description;
    }
}
