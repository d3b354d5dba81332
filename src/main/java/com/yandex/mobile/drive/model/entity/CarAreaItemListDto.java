/*
 * Describes a JSON payload listing map areas. Each area has a center, an index, a coordinate
 * array, a title, a type and an area_style object; that object extends the shared area style with
 * legend, tooltip and bubble settings.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class CarAreaItemListDto {
    @JsonField
    public CarAreaItemDto[] areas;

    @JsonEntity
    public static final class CarAreaItemDto {
        @JsonField
        public Double[] center;
        @JsonField
        public Integer index;
        /**
         * An array of coordinate arrays that keeps whatever nesting the JSON has; this class
         * checks no lengths.
         */
        @JsonField
        public Double[][] coords;
        @JsonField
        public String title;
        @JsonField
        public String type;
        @JsonField("area_style")
        public CarAreaItemStyleDto style;
    }

    @JsonEntity
    public static final class CarAreaItemStyleDto extends CarAreaStyleDto {
        @JsonField("index")
        public Integer legendIndex;
        @JsonField("description")
        public String tooltipDescription;
        @JsonField("subname")
        public String legendDescription;
        @JsonField("bubble_fill_color")
        public String bubbleFillColor;
        @JsonField("bubble_text_color")
        public String bubbleTextColor;
        @JsonField("tooltip_color")
        public String tooltipColor;
    }
}
