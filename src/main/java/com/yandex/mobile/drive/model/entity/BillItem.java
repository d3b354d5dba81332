package com.yandex.mobile.drive.model.entity;

import c.j.a.c_2;
import c.j.a.e_2;
import c.j.a.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single item of a bill
 */

@e_2
public final class BillItem {

    @f_2
    public String id;

    @f_2
    public String title;

    @f_2
    public String details;

    @f_2
    public String icon;

    @f_2
    public String type;

    @f_2
    public Double cost;

    @c_2
    public final boolean isSection() {
        // The match ignores case, and a null type never matches. For example, "SECTION" counts as
        // a section.
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        return Intrinsics.areEqual((Object) type, (Object) "section");
    }

    @c_2
    public final boolean isDiscount() {
        // Same case-insensitive check as isSection, against "discount". At most one of these type
        // checks can be true for a given item.
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        return Intrinsics.areEqual((Object) type, (Object) "discount");
    }

    @c_2
    public final boolean isBillingBonus() {
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        return Intrinsics.areEqual((Object) type, (Object) "billing_bonus");
    }


    @c_2
    public final boolean isTotal() {
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        return Intrinsics.areEqual((Object) type, (Object) "total");
    }
}
