/*
 * Holds the shared styling for map areas, read from snake_case JSON keys. The boxed types start as
 * null, unlike primitives, so a missing value can be told apart from zero or false.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public class CarAreaStyleDto {
    @JsonField("fill_color")
    public String fillColor;
    @JsonField("stroke_color")
    public String strokeColor;
    @JsonField("stroke_width")
    public Float strokeWidth;
    @JsonField("fill_alpha")
    public Float fillAlpha;
    @JsonField("stroke_alpha")
    public Float strokeAlpha;
    @JsonField
    public Boolean switchable;
    @JsonField
    public Boolean inverted;
    @JsonField
    public String name;
    @JsonField
    public String id;
    @JsonField("bubble_visible")
    public Boolean bubbleVisible;
}
