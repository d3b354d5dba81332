/*
 * JSON model for a single promo bonus. Both amount and expirationDate are boxed, so either can be
 * null.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class PromoBonusDto {
    @JsonField
    public Double amount;
    @JsonField("expiration_date")
    public Long expirationDate;

    public final Double getAmount() {
        return amount;
    }

    public final Long getExpirationDate() {
        return expirationDate;
    }
}
