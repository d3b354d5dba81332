/*
 * Photo read from a JSON file: the photo content string plus an optional scan result that carries
 * only a type.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@SuppressWarnings("UnnecessaryInterfaceModifier")
@JsonEntity
public final class Photo {

    @JsonField
    public String photo;

    public Photo() {
    }

    @JsonField
    public ScanResult scan;

    @JsonEntity
    public static final class ScanResult {
        @JsonField
        public String type;

        public ScanResult() {
        }
    }
}
