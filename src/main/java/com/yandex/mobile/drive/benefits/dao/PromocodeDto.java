/*
 * JSON model for a promo code, built like DiscountDto but without images. The description comes
 * from full_description and the discount from discount_value.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class PromocodeDto {
    @JsonField
    public String id;
    @JsonField
    public String title;
    @JsonField("full_description")
    public String description;
    @JsonField("discount_value")
    public DiscountValueDto discount;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final DiscountValueDto getDiscount() {
        return discount;
    }
}
