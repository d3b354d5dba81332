package com.yandex.mobile.drive.benefits.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * Every field starts null. image uses the nested ImageDto below, not PromoCardDto.ImageDto.
 * description is tagged "full_description", not its own name.
 */
@e
public final class DiscountDto {
    @f
    public String id;
    @f
    public String title;
    @f("full_description")
    public String description;
    @f("discount_value")
    public DiscountValueDto discount;

    @e
    public static final class ImageDto {
        @f
        public String icon;
        @f("small_icon")
        public String smallIcon;

        public final String getIcon() {
            return icon;
        }

        public final String getSmallIcon() {
            return smallIcon;
        }
    }

    @f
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
