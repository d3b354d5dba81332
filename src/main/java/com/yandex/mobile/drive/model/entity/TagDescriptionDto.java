/*
 * Plain JSON holder for a tag's description: its names, type, flow and image, each a String that
 * stays null when absent.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;

@JsonEntity
public final class TagDescriptionDto {
    @JsonField
    public String name;
    @JsonField(value = "display_name")
    public String displayName;
    @JsonField
    public String type;
    @JsonField(value = "tag_flow")
    public String tagFlow;
    @JsonField(value = "short_image")
    public String shortImage;
}
