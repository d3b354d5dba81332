/*
 * Describes a car model from JSON: code, names, several image URLs, a visual block with a
 * background gradient and title color, and a cars count. getDisplayName chooses between the short
 * name and the full name.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import kotlin.text.StringsKt;

@JsonEntity
public final class Model {
    @JsonField
    public String code;
    @JsonField
    public String name;
    @JsonField("short_name")
    public String shortName;
    @JsonField
    public Visual visual;
    @JsonField("image_small_url")
    public String iconSmall;
    @JsonField("image_large_url")
    public String iconLarge;
    @JsonField("image_angle_url")
    public String iconAngle;
    @JsonField("fuel_icon_url")
    public String fuelIcon;
    /**
     * The _3x JSON keys feed carPin and dotPin, which getCarPin and getDotPin return.
     */
    @JsonField("image_map_url_3x")
    public String carPin;
    @JsonField("image_pin_url_3x")
    public String dotPin;
    /**
     * Boxed, so it starts null rather than 0.
     */
    @JsonField("cars_count")
    public Integer carsCount;

    @JsonEntity
    public static final class List {
        /**
         * Starts as a zero-length array rather than null.
         */
        @JsonField
        public Model[] models = new Model[0];
    }

    /**
     * Nests a background that wraps a Gradient and a title that holds a color string; either can
     * be null.
     */
    @JsonEntity
    public static final class Visual {
        @JsonField
        public Background background;
        @JsonField
        public Title title;

        @JsonEntity
        public static final class Title {
            @JsonField
            public String color;

            public final String getColor() {
                return this.color;
            }
        }

        @JsonEntity
        public static final class Background {
            @JsonField
            public Gradient gradient;

            public final Gradient getGradient() {
                return this.gradient;
            }
        }

        // ---- used by the car card ----

        public final Background getBackground() {
            return this.background;
        }

        public final Title getTitle() {
            return this.title;
        }
    }

    public final String getCarPin() {
        return this.carPin;
    }

    public final String getDotPin() {
        return this.dotPin;
    }

    public final String getFuelIcon() {
        return this.fuelIcon;
    }

    public final String getIconAngle() {
        return this.iconAngle;
    }

    public final String getIconLarge() {
        return this.iconLarge;
    }

    public final String getIconSmall() {
        return this.iconSmall;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final Visual getVisual() {
        return this.visual;
    }

    /**
     * Example: a shortName of null or "  " returns name, while "Sport" returns "Sport".
     * StringsKt.isBlank treats whitespace-only text as blank. The result is null when the short
     * name is null or blank and name is null.
     */
    public final String getDisplayName() {
        String shortName = this.shortName;
        return (shortName == null || StringsKt.isBlank(shortName)) ? this.name : this.shortName;
    }
}
