package com.yandex.mobile.drive.benefits.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * Shared by DiscountDto and PromocodeDto as their discount value. It holds only a description
 * string.
 */
@e
public final class DiscountValueDto {
    @f("profit_description")
    public String description;

    public final String getDescription() {
        return description;
    }
}
