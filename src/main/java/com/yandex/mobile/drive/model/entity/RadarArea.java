/*
 * Reads radar areas from JSON as timed coordinate lists plus two flags, then buildPolygons turns
 * each usable area into a map polygon stored by its duration. polygons is not read from JSON and
 * stays empty until buildPolygons runs, so callers of getPolygons need that call first. Each area
 * is processed on its own: bad pairs are dropped, an area with fewer than three points or no
 * duration is skipped, and an exception in one area is printed and does not stop the rest.
 */
package com.yandex.mobile.drive.model.entity;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.Jsonable;
import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.HashMap;

@Jsonable
public final class RadarArea {
    @JsonField
    public TimeArea[] area;
    @JsonField
    public Flags flags;
    /**
     * Keyed by duration. buildPolygons never clears it, so calling again overwrites matching keys
     * and keeps the old ones.
     */
    @JsonIgnore
    public HashMap<Long, Polygon> polygons = new HashMap<>();

    // Builds one polygon per area duration; coordinates come as [longitude, latitude] pairs.
    public final void buildPolygons() {
        TimeArea[] timeAreas = area;
        // A missing area array leaves polygons as it was.
        if (timeAreas == null) return;
        for (TimeArea it : timeAreas) {
            // The try sits inside the loop, so a failure in one area only skips that area.
            try {
                ArrayList<Point> coordinates = null;
                Double[][] coords = it != null ? it.getCoords() : null;
                if (coords != null) {
                    ArrayList<Point> arrayList = new ArrayList<>();
                    for (Double[] pair : coords) {
                        Point point;
                        // A pair needs at least two elements; extra elements are ignored.
                        if (pair != null && pair.length >= 2) {
                            Double latitude = pair[1];
                            Double longitude = pair[0];
                            // Index 1 is latitude and index 0 is longitude, so [37.6, 55.7]
                            // becomes latitude 55.7, longitude 37.6. A null in either spot drops
                            // the pair.
                            point = latitude != null && longitude != null ? new Point(latitude, longitude) : null;
                        } else {
                            point = null;
                        }
                        if (point == null) continue;
                        arrayList.add(point);
                    }
                    coordinates = arrayList;
                }
                if (coordinates != null) {
                    // At least three valid points are needed for a ring; fewer skips the area.
                    if (coordinates.size() > 2) {
                        Long duration = it.getDuration();
                        // An area without a duration has no key and is skipped.
                        if (duration == null) continue;
                        long durationKey = duration.longValue();
                        ArrayList<Point> rectPoints = new ArrayList<>();
                        // A rectangle spanning all latitudes -90..90 and longitudes -180..180,
                        // closed by repeating its first point; it is the outer ring, and the area
                        // ring goes into the inner-rings argument through f.d.
                        rectPoints.add(new Point(-90.0, -180.0));
                        rectPoints.add(new Point(90.0, -180.0));
                        rectPoints.add(new Point(90.0, 180.0));
                        rectPoints.add(new Point(-90.0, 180.0));
                        rectPoints.add(new Point(-90.0, -180.0));
                        // A second area with the same duration replaces the first. Example: two
                        // areas both with duration 600 leave only the later one under 600L.
                        polygons.put(durationKey, new Polygon(new LinearRing(rectPoints), f.d(new LinearRing(coordinates))));
                        continue;
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final Flags getFlags() {
        return flags;
    }

    public final HashMap<Long, Polygon> getPolygons() {
        return polygons;
    }

    @Jsonable
    public static final class TimeArea {
        public Double[][] coords;
        /**
         * Neither field carries a JsonField annotation, unlike the rest of the file.
         */
        public Long duration;

        public final Double[][] getCoords() {
            return this.coords;
        }

        public final Long getDuration() {
            return this.duration;
        }
    }

    @Jsonable
    public static final class Flags {
        @JsonField("disable_autobook")
        public boolean disableAutoBooking;
        @JsonField("disable_filters")
        public boolean disableFilters;

        public final boolean isDisableAutoBooking() {
            return disableAutoBooking;
        }

        public final boolean isDisableFilters() {
            return disableFilters;
        }
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<RadarArea> conflating() {
        return new app.api.ValueMapper<>(app.api.RadarAreaParser.INSTANCE);
    }
}
