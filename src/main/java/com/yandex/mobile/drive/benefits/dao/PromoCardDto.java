/*
 * JSON model for a promo card. It carries a title, a short description from full_description,
 * details from detailed_description, the label for the more button, and optional logo and
 * background images.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class PromoCardDto {
    @JsonField
    public String title;
    @JsonField("full_description")
    public String description;
    @JsonField("detailed_description")
    public String details;
    @JsonField("more_button")
    public String moreButton;

    @JsonEntity
    public static final class ImageDto {
        @JsonField
        public String logo;
        @JsonField("background_image")
        public String background;

        public final String getLogo() {
            return logo;
        }

        public final String getBackground() {
            return background;
        }
    }

    @JsonField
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
