package com.yandex.mobile.drive.model.entity;

import d.k.y.e;
import d.k.y.f;

/**
 * cost is boxed, so a missing cost stays null rather than zero.
 */
@e
public final class BillItemDto {
    @f
    public String id;
    @f
    public String title;
    @f
    public String icon;
    @f
    public String details;
    @f
    public String type;
    @f
    public Double cost;
}
