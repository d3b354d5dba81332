/*
 * JSON entity describing a car group's map areas: separate arrays of allowed, riding and denied
 * areas, plus the group's id, icon and title. Each AreaDto has a center, title, style, type,
 * coordinate points and an optional parking tooltip with a title, link and message.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class CarAreaDto {
    @JsonField
    public String id;
    @JsonField
    public String icon;
    @JsonField
    public String title;
    @JsonField("allow_areas")
    public AreaDto[] allow;
    @JsonField("riding_areas")
    public AreaDto[] riding;
    @JsonField("deny_areas")
    public AreaDto[] deny;

    @JsonEntity
    public static final class AreaDto {
        @JsonField
        public Double[] center;
        @JsonField
        public String title;
        @JsonField("area_style")
        public CarAreaStyleDto style;
        @JsonField
        public String type;
        /**
         * One inner Double array per point of the area outline.
         */
        @JsonField
        public Double[][] coords;
        @JsonField
        public ParkingTooltipDto tooltip;
    }

    @JsonEntity
    public static final class ParkingTooltipDto {
        @JsonField
        public String title;
        @JsonField
        public String url;
        @JsonField
        public String message;
    }

}
