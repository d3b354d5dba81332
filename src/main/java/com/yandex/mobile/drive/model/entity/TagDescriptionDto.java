package com.yandex.mobile.drive.model.entity;

import shared.serialization.annotations.JsonField;
import shared.serialization.annotations.JsonModel;

/**
 * Tag.description is excluded from Tag's JSON, so this is filled in separately.
 */
@JsonModel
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
