package com.yandex.mobile.drive.model.entity;

import common.json.annotation.Keep;
import common.json.annotation.SerializedName;

/**
 * Zone is a JSON entity with no defaults, so any key absent from the input leaves its field null,
 * center included.
 */
@Keep
public final class Zone {

    @SerializedName
    public String type;

    @SerializedName
    public String name;

    @SerializedName
    public Integer area_index;

    @SerializedName
    public Double[] center;

    @Keep
    public final static class Tooltip {

        @SerializedName
        public String title;

        @SerializedName
        public String message;

        @SerializedName
        public String url;
    }

    @SerializedName
    public Tooltip tooltip;
}
