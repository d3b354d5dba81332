package com.yandex.mobile.drive.benefits.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * Both fields are boxed with no defaults. Check for null before unboxing them.
 */
@e
public final class PromoBonusDto {
    @f
    public Double amount;
    @f("expiration_date")
    public Long expirationDate;

    public final Double getAmount() {
        return amount;
    }

    public final Long getExpirationDate() {
        return expirationDate;
    }
}
