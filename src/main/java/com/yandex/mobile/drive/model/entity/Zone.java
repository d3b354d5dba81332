/*
 * A zone from JSON with a type, name, area index and center, plus an optional tooltip that holds a
 * title, a message and a url.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class Zone {

    @JsonField
    public String type;

    @JsonField
    public String name;

    @JsonField
    public Integer area_index;

    @JsonField
    public Double[] center;

    @JsonEntity
    public final static class Tooltip {

        @JsonField
        public String title;

        @JsonField
        public String message;

        @JsonField
        public String url;
    }

    @JsonField
    public Tooltip tooltip;
}
