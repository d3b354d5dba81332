package com.yandex.mobile.drive.trips.dao;

import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.PatchContainer;
import com.yandex.mobile.drive.model.entity.Session;

import d.k.y.e;
import d.k.y.f;

import java.util.HashMap;

@e
public final class RideTrackDto {

    /**
     * Starts as an empty array, so it can be iterated without a null check unless it is reassigned
     * to null.
     */
    @f
    public SegmentDto[] features = new SegmentDto[0];

    /**
     * These fields start null, and their getters return them unchanged.
     */
    @f
    public Session[] sessions;

    @f
    public HashMap<String, Model> models;

    @f("property_patches")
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

    @e
    public static final class SegmentDto {

        @f
        public SegmentGeometryDto geometry;

        @f
        public SegmentProperties properties;

        /**
         * Boxed, so a segment may have no id.
         */
        @f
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
