/*
 * Body of a chat post: a message, empty by default, and a list of attachment strings are JSON
 * fields, while the type is kept out of JSON and set only through a constructor.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonEntity
public final class PostActionDto {
    @JsonIgnore
    public final String type;

    @JsonField
    public String message = "";
    @JsonField
    public List<String> attachments = new ArrayList();

    public PostActionDto() {
        // Mask 1 makes the three-argument constructor pass null, so this instance has a null type.
        this(null, 1, null);
    }

    public PostActionDto(String type) {
        this.type = type;
    }

    public PostActionDto(String type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces the given type with null, whatever type was passed.
        this((mask & 1) != 0 ? null : type);
    }

    public final String getType() {
        return type;
    }
}
