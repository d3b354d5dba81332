/*
 * JSON-mapped filter whose name decides its kind. Each check compares name with one fixed string
 * ignoring case, and returns false when name is null.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import kotlin.text.StringsKt;

@JsonEntity
public final class Filter {

    @JsonField
    public String name;

    @JsonField
    public String icon;

    @JsonField
    public String text;

    @JsonField
    public Integer id;

    @JsonIgnore
    public final boolean isFire() {
        String name = this.name;
        // Kotlin equals with ignoreCase true, so "Filter_Fire" matches. The null check comes first
        // because the comparison needs a receiver.
        return name != null ? StringsKt.equals(name,
                "filter_fire", true) : false;
    }

    @JsonIgnore
    public final boolean isHoliday() {
        String name = this.name;
        return name != null ? StringsKt.equals(name,
                "filter_holiday", true) : false;
    }

    @JsonIgnore
    public final boolean isKids() {
        String name = this.name;
        return name != null ? StringsKt.equals(name,
                "filter_kids", true) : false;
    }

    @JsonIgnore
    public final boolean isYaauto() {
        String name = this.name;
        return name != null ? StringsKt.equals(name,
                "filter_yaauto", true) : false;
    }

    @JsonIgnore
    public final boolean isEveryday() {
        String name = this.name;
        // Exact comparison only, so "filter_everyday_plus" is not everyday, and at most one check
        // is true for any name.
        return name != null ? StringsKt.equals(name,
                "filter_everyday", true) : false;
    }

    @JsonIgnore
    public final boolean isEverydayPlus() {
        String name = this.name;
        return name != null ? StringsKt.equals(name,
                "filter_everyday_plus", true) : false;
    }
}
