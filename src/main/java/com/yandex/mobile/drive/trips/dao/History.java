/*
 * JSON entity for one page of history: sessions, a string-keyed map of models and property
 * patches, plus hasMore, which stays false unless the parsed data sets it.
 */
package com.yandex.mobile.drive.trips.dao;

import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.PatchContainer;
import com.yandex.mobile.drive.model.entity.Session;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.HashMap;

@JsonEntity
public final class History {
    @JsonField
    public Session[] sessions;

    @JsonField
    public HashMap<String, Model> models;

    @JsonField("property_patches")
    public PatchContainer[] patches;

    @JsonField("has_more")
    public boolean hasMore;
}
