/*
 * JSON-mapped history page holding models keyed by string, sessions, property patches from the
 * property_patches key, and a has_more flag.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.HashMap;

@JsonEntity
public final class History {

    @JsonField
    public HashMap<String, Model> models;

    @JsonField
    public Session[] sessions;

    @JsonField(value = "property_patches")
    public PatchContainer[] patches;

    /**
     * Primitive, so it reads false unless it is set.
     */
    @JsonField(value = "has_more")
    public boolean hasMore;
}
