/*
 * JSON model of one discount area attached to an offer. It holds a name, a border as a two-level
 * array of nullable Doubles, a center and a hint position as single arrays, the discount text, and
 * a style. Any element, or the whole field, may be null.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

@Jsonable
public final class OfferDiscountAreaDto {
    @JsonField
    public String name;
    @JsonField
    public Double[][] border;
    @JsonField
    public Double[] center;
    @JsonField("discount_info")
    public String discountInfo;
    @JsonField("hint_position")
    public Double[] hintPosition;
    @JsonField
    public StyleDto style;

    /**
     * Drawing style of the area. Colors are kept as raw strings and alpha and width as nullable
     * Floats, none of them checked here.
     */
    @Jsonable
    public static final class StyleDto {
        @JsonField("fill_color")
        public String fillColor;
        @JsonField("fill_alpha")
        public Float fillAlpha;
        @JsonField("stroke_color")
        public String strokeColor;
        @JsonField("stroke_width")
        public Float strokeWidth;
        @JsonField("stroke_alpha")
        public Float strokeAlpha;
        @JsonField("hint_bubble_text_color")
        public String hintBubbleTextColor;
        @JsonField("hint_bubble_color")
        public String hintBubbleColor;
    }
}
