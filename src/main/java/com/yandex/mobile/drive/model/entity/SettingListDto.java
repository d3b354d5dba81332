/*
 * Maps the settings answer's "options" object onto plain public fields. The scalar settings cover
 * map styles, zoom levels, clustering and menu entries, and nested arrays hold feedback trees,
 * model groups with an alert, and scanner quick filters. Nothing here checks or derives a value:
 * the JSON mapper fills every field as it comes, and boxed types let an absent key stay null
 * instead of turning into zero.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;

@JsonEntity
public final class SettingListDto {

    /**
     * The whole payload sits under this single key, so when the key is missing every setting is
     * unavailable and callers see null here.
     */
    @JsonField
    public OptionsDto options;

    @JsonEntity
    public static final class OptionsDto {

        /**
         * Boxed Integer, so a reader has to handle null before comparing it with the device's
         * version.
         */
        @JsonField(value = "minimal_android_version")
        public Integer minimalAndroidVersion;
        @JsonField(value = "map_style_default")
        public String mapStyleDefault;
        @JsonField(value = "map_style_radar")
        public String mapStyleRadar;
        @JsonField(value = "map_style_parking")
        public String mapStyleParking;
        @JsonField(value = "map_style_riding")
        public String mapStyleRiding;
        /**
         * Both zoom values are boxed Floats and each may be null on its own.
         */
        @JsonField(value = "fix_hint_zoom")
        public Float fixHintZoom;
        @JsonField(value = "map_switch_zoom")
        public Float mapSwitchZoom;
        @JsonField(value = "cluster_threshold")
        public Integer clusterThreshold;
        @JsonField(value = "menu_metro")
        public String menuMetro;
        @JsonField(value = "menu_rides")
        public String menuRides;
        @JsonField(value = "menu_zones")
        public String menuZones;
        @JsonField(value = "menu_settings")
        public String menuSettings;
        @JsonField(value = "menu_support")
        public String menuSupport;
        @JsonField(value = "menu_scanner")
        public String menuScanner;
        @JsonField(value = "menu_filters")
        public String menuFilters;
        @JsonField(value = "fix_tell_me_why_link")
        public String fixTellMeWhyLink;
        /**
         * Each entry can hold its own options of the same type, so feedback choices form a tree of
         * any depth.
         */
        @JsonField
        public FeedbackDto[] feedbacks;
        /**
         * Special and electric models share one shape: a list of model strings and an optional
         * alert with a title, a body and accept and decline button texts.
         */
        @JsonField(value = "special_models")
        public SpecialModelsDto specialModels;
        @JsonField(value = "electric_models")
        public SpecialModelsDto electricModels;
        @JsonField(value = "scanner_fast_filters")
        public ScannerFastFiltersDto[] scannerFastFilters;
        /** The feedback options offered when there are no feedbacks (FeedbackView). */
        @JsonField(value = "location_options")
        public FeedbackDto[] locationOptions;
        /** The support chat the chats list opens with (UserOptionsCallback). */
        @JsonField(value = "chat_id")
        public String chatId;

        @JsonEntity
        public static final class FeedbackDto {

            @JsonField
            public String id;
            @JsonField
            public FeedbackDto[] options;
            @JsonField
            public String icon;
            @JsonField
            public String text;
            @JsonField
            public String tag;
            /**
             * Holds several type strings for each entry, read as an array rather than a single
             * value.
             */
            @JsonField
            public String[] type;

        }

        @JsonEntity
        public static final class SpecialModelsDto {

            @JsonField
            public String[] models;
            @JsonField
            public AlertDto alert;

            @JsonEntity
            public static final class AlertDto {

                @JsonField
                public String title;
                @JsonField
                public String body;
                @JsonField
                public String accept;
                @JsonField
                public String decline;
            }
        }

        @JsonEntity
        public static final class ScannerFastFiltersDto {

            @JsonField
            public String icon;
            @JsonField
            public String event;
            @JsonField
            public String name;
            @JsonField
            public String url;
        }
    }
}
