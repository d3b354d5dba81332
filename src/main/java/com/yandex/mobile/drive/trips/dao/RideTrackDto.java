/*
 * JSON entity for a ride track. features holds segments, and each segment pairs a
 * SegmentGeometryDto with SegmentProperties and an optional id. It also carries the same sessions,
 * models and property patches that History carries.
 */
package com.yandex.mobile.drive.trips.dao;

import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.PatchContainer;
import com.yandex.mobile.drive.model.entity.Session;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.HashMap;

@JsonEntity
public final class RideTrackDto {

    /**
     * features starts as an empty array, so getFeatures returns an empty array rather than null
     * when nothing assigns it. The other arrays and the map start null.
     */
    @JsonField
    public SegmentDto[] features = new SegmentDto[0];

    @JsonField
    public Session[] sessions;

    @JsonField
    public HashMap<String, Model> models;

    @JsonField("property_patches")
    public PatchContainer[] patches;

    public final SegmentDto[] getFeatures() {
        return features;
    }

    public final HashMap<String, Model> getModels() {
        return models;
    }

    public final PatchContainer[] getPatches() {
        return patches;
    }

    public final Session[] getSessions() {
        return sessions;
    }

    @JsonEntity
    public static final class SegmentDto {

        @JsonField
        public SegmentGeometryDto geometry;

        @JsonField
        public SegmentProperties properties;

        /**
         * The id is boxed, so a segment without an id holds null.
         */
        @JsonField
        public Integer id;

        public final SegmentGeometryDto getGeometry() {
            return geometry;
        }

        public final Integer getId() {
            return id;
        }

        public final SegmentProperties getProperties() {
            return properties;
        }

    }
}
