/*
 * Reads the first-mile ways of getting to a car from JSON. Each Method carries display data, a
 * deeplink or clipboard text, a cost and an optional fallback Method. It can also tell whether it
 * is the copy or the taxi action and report its tap to analytics.
 */
package com.yandex.mobile.drive.model.entity;

import app.drive.common.AnalyticsReporter;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@JsonEntity
public final class Transportation {

    @JsonField
    public FirstMile first_mile;

    @JsonEntity
    public static final class FirstMile {
        @JsonField
        public Method[] methods;
    }

    @JsonEntity
    public static final class Method {
        @JsonField
        public String icon;
        @JsonField
        public String clipboard;
        @JsonField
        public String title;
        @JsonField
        public String deeplink;
        @JsonField
        public Long cost;
        @JsonField
        public String id;
        @JsonField(value = "package")
        public String packageName;
        /**
         * A Method nested in a Method, so fallbacks can chain.
         */
        @JsonField
        public Method fallback;

        @JsonIgnore
        public final String getUniqueKey() {
            // Joins six fields with "_", and any null field becomes the text "null": packageName
            // "p" and id "x" with the rest null give "p_null_null_null_null_x".
            return packageName + "_" + deeplink + "_" + icon + "_" + title + "_" + cost + "_" + id;
        }

        @JsonIgnore
        public final boolean isCopy() {
            return Intrinsics.areEqual(id, "copy");
        }

        @JsonIgnore
        public final boolean isTaxi() {
            return Intrinsics.areEqual(id, "yandex_taxi");
        }

        public final void trackButtonTap() {
            String id = this.id;
            // A null id is reported as an empty "button_id" rather than left out.
            Map<String, String> map = Collections.singletonMap("button_id", id == null ? "" : id);

            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, ((AnalyticsReporter.DriveEvent) null).TransportationTapped, null, null, map, 6);
        }
    }

}
