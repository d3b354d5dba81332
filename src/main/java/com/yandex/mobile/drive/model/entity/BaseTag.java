/*
 * JSON entity holding one tag string; the class is non-final, so subclasses can extend it.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public class BaseTag {
    @JsonField
    public String tag;

    public final String getTag() {
        return tag;
    }
}
