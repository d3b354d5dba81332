package com.yandex.mobile.drive.benefits.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * Has the same fields as DiscountDto except image. Nothing has a default, so any getter may return
 * null.
 */
@e
public final class PromocodeDto {
    @f
    public String id;
    @f
    public String title;
    @f("full_description")
    public String description;
    @f("discount_value")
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
