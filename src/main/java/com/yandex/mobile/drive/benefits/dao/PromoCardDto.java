package com.yandex.mobile.drive.benefits.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * description and details are separate strings, tagged "full_description" and
 * "detailed_description". Every field starts null.
 */
@e
public final class PromoCardDto {
    @f
    public String title;
    @f("full_description")
    public String description;
    @f("detailed_description")
    public String details;
    @f("more_button")
    public String moreButton;

    /**
     * This ImageDto carries a logo and background, unlike DiscountDto.ImageDto with its icon
     * fields.
     */
    @e
    public static final class ImageDto {
        @f
        public String logo;
        @f("background_image")
        public String background;

        public final String getLogo() {
            return logo;
        }

        public final String getBackground() {
            return background;
        }
    }

    @f
    public ImageDto image;

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDetails() {
        return details;
    }

    public final String getMoreButton() {
        return moreButton;
    }

    public final ImageDto getImage() {
        return image;
    }
}
