/*
 * JSON model for one discount. It has an id, a title, a long description read from
 * full_description, a value with its profit text, and optional icon images.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class DiscountDto {
    @JsonField
    public String id;
    @JsonField
    public String title;
    @JsonField("full_description")
    public String description;
    @JsonField("discount_value")
    public DiscountValueDto discount;

    @JsonEntity
    public static final class ImageDto {
        @JsonField
        public String icon;
        @JsonField("small_icon")
        public String smallIcon;

        public final String getIcon() {
            return icon;
        }

        public final String getSmallIcon() {
            return smallIcon;
        }
    }

    @JsonField
    public ImageDto image;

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

    public final ImageDto getImage() {
        return image;
    }
}
