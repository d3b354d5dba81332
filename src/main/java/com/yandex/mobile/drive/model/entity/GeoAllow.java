/*
 * Wraps a data object holding details, parking ability text and a nullable signal issues flag,
 * using the snake_case key names as field names.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class GeoAllow {
    @JsonField
    public Data data;

    @JsonEntity
    public static final class Data {
        @JsonField
        public String details;
        @JsonField
        public String parking_ability;
        @JsonField
        public Boolean signal_issues;
    }
}
