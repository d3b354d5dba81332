/*
 * JSON-mapped bill line whose type string decides whether it is a section, discount, billing bonus
 * or total. Each check lowercases type with the default locale and compares it to one fixed
 * string, returning false when type is null.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single item of a bill
 */

@JsonEntity
public final class BillItem {

    @JsonField
    public String id;

    @JsonField
    public String title;

    @JsonField
    public String details;

    @JsonField
    public String icon;

    @JsonField
    public String type;

    @JsonField
    public Double cost;

    @JsonIgnore
    public final boolean isSection() {
        // A null type stays null, and areEqual(null, "section") is false, so an untyped item
        // matches no category.
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        // Example: type "SECTION" becomes "section" and matches.
        return Intrinsics.areEqual(type, "section");
    }

    @JsonIgnore
    public final boolean isDiscount() {
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        return Intrinsics.areEqual(type, "discount");
    }

    @JsonIgnore
    public final boolean isBillingBonus() {
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        // Only the underscored form matches. "Billing_Bonus" is true, while "billing bonus" with a
        // space is false.
        return Intrinsics.areEqual(type, "billing_bonus");
    }


    @JsonIgnore
    public final boolean isTotal() {
        String type = this.type;
        if (type != null) {
            type = type.toLowerCase();
        } else {
            type = null;
        }
        // "Total" and "TOTAL" both match. Each check needs a different exact string, so at most
        // one of the four is true for an item.
        return Intrinsics.areEqual(type, "total");
    }
}
