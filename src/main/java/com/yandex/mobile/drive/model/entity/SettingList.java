/*
 * Map style options, each read from a JSON key named map_style_ plus default, parking, riding or
 * radar. All four are kept as plain strings.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
@JsonEntity
public final class SettingList {
    @JsonField
    public Options options;

    public SettingList() {
    }

    @JsonEntity
    public static final class Options {
        @SuppressWarnings("unused")
        @JsonField("map_style_default")
        public String mapStyleDefault;

        @SuppressWarnings("unused")
        @JsonField("map_style_parking")
        public String mapStyleParking;

        @SuppressWarnings("unused")
        @JsonField("map_style_riding")
        public String mapStyleRiding;

        @SuppressWarnings("unused")
        @JsonField("map_style_radar")
        public String mapStyleRadar;

        public Options() {
        }
    }
}
