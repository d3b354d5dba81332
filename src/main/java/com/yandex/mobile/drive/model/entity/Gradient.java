/*
 * Holds the top and bottom colors of a gradient as raw strings; Model.Visual.Background reaches it
 * through its gradient field.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public class Gradient {
    @JsonField("bottom_color")
    public String bottomColor;
    @JsonField("top_color")
    public String topColor;

    public final String getBottomColor() {
        return this.bottomColor;
    }

    public final String getTopColor() {
        return this.topColor;
    }
}
