/*
 * JSON model of property patches. Each container pairs an index with key/value string patches;
 * Offer.List reads them from property_patches.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

@Jsonable
public final class PatchContainer {
    @JsonField
    public Integer index;
    @JsonField
    public Patch[] patches;

    @Jsonable
    public static final class Patch {
        @JsonField
        public String key;
        @JsonField
        public String value;
    }
}
