/*
 * Describes where a user may park, where parking is denied and where riding is allowed, as three
 * lists of areas. Each Area holds its coordinates as [lon, lat] number pairs. On demand it
 * converts them into map geometry with latitude first. Converted geometry is cached in ignored
 * fields.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;

/**
 * Зоны парковки пользователя.
 *
 */
@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
@JsonEntity
public final class ParkingArea {

    @JsonEntity
    public static final class ParkingTooltip {

        @JsonField
        public String title;

        @JsonField
        public String message;

        @JsonField
        public String url;
    }

    @JsonEntity
    public static final class Area {

        /**
         * Cache for getLinearRing. It is kept apart from polygon, so each getter converts the
         * coordinates on its own.
         */
        @JsonIgnore
        public LinearRing linearRing;

        @JsonField
        public String type;

        @JsonField
        public Double[] center;

        @JsonField
        public String title;

        @JsonField
        public ParkingTooltip tooltip;

        /**
         * Each entry is one vertex. Entries with fewer than two numbers are skipped rather than
         * failing.
         */
        @JsonField
        public Double[][] coords;

        @JsonIgnore
        public Polygon polygon;

        // coordinates come as [lon, lat]
        @JsonIgnore
        public final Point getCenterPoint() {
            // Latitude is index 1 and longitude index 0. For example, center [37.6, 55.7] becomes
            // Point(55.7, 37.6). A missing or one-element center gives null.
            final Double[] center = this.center;
            if (center != null && center.length >= 2) {
                return new Point(center[1], center[0]);
            }
            return null;
        }

        /**
         * Builds an outer ring with no holes from the valid vertices. Fewer than three valid
         * points gives null. Because null also means "not computed", such an area is rebuilt on
         * every call.
         */
        public final Polygon getPolygon() {
            if (polygon == null) {
                ArrayList<Point> path = null;
                if (coords != null) {
                    path = new ArrayList<>();
                    for (Double[] pathPoint : coords) {
                        Point pathPointPoint = null;
                        if (pathPoint.length >= 2) {
                            pathPointPoint = new Point(pathPoint[1], pathPoint[0]);
                        }
                        if (pathPointPoint != null) {
                            path.add(pathPointPoint);
                        }
                    }
                }
                Polygon result = null;
                if ((path != null) && path.size() > 2) {
                    LinearRing outLine = new LinearRing(path);
                    ArrayList<LinearRing> subLines = new ArrayList<>();
                    result = new Polygon(outLine, subLines);
                }
                polygon = result;
            }
            return polygon;
        }

        public final LinearRing getLinearRing() {
            if (linearRing == null) {
                ArrayList<Point> path = null;
                if (coords != null) {
                    path = new ArrayList<>();
                    for (Double[] coord : coords) {
                        Point point = null;
                        if (coord.length >= 2) {
                            point = new Point(coord[1], coord[0]);
                        }
                        if (point != null) {
                            path.add(point);
                        }
                    }
                }
                // Same three-point rule as getPolygon. Two valid vertices give null, not a
                // degenerate ring.
                linearRing = (path != null) && path.size() > 2 ? new LinearRing(path) : null;
            }
            return linearRing;
        }
    }

    // The JSON keys are allow_areas, deny_areas and riding_areas, not the field names.
    @JsonField("allow_areas")
    public Area[] allow;

    @JsonField("deny_areas")
    public Area[] deny;

    @JsonField("riding_areas")
    public Area[] riding;

    public ParkingArea() {
    }
}
