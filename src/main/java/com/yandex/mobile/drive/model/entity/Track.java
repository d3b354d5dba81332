/*
 * Holds a trip's track as parsed from JSON. It is an array of parts, and each part has a flat
 * array of numbers, a session string and its violations. Each violation carries its own points,
 * limit, peak, name and center. Fields marked @JsonIgnore are never read from or written to JSON.
 * They hold map geometry, map objects, a search session, a file and a tap listener that other code
 * attaches after parsing. So one object is both the parsed data and the handle to what was drawn
 * on the map.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.search.Session;

import java.io.File;

@JsonEntity
public final class Track {

    @JsonField
    public Part[] tracks = new Part[0];

    @JsonEntity
    public final static class Part {

        /**
         * Not serialized. It is filled through setLine once geometry exists for this part, and is
         * null until then.
         */
        @JsonIgnore
        public Polyline line;

        /**
         * The map object this part was drawn as. It is set through setRoute, and Part itself has
         * no getter for it.
         */
        @JsonIgnore
        public PolylineMapObject route;

        @JsonField
        public Double[] track = new Double[0];

        @JsonField
        public String session;

        @JsonField
        public Violation[] violations = new Violation[0];

        public final Polyline getLine() {
            return this.line;
        }

        public final void setLine(Polyline polyline) {
            this.line = polyline;
        }

        public final void setRoute(PolylineMapObject polylineMapObject) {
            this.route = polylineMapObject;
        }

        public final Double[] getTrack() {
            return this.track;
        }

        public final Violation[] getViolations() {
            return this.violations;
        }
    }

    @JsonEntity
    public final static class Violation {

        @JsonField
        public Double[] track = new Double[0];

        @JsonField
        public Float limit;

        @JsonField
        public Float peak;

        @JsonField
        public String name;

        @JsonField
        public Double[] center = new Double[0];

        @JsonIgnore
        public File file = new File("", "");

        @JsonIgnore
        public Session session;

        @JsonIgnore
        public PolylineMapObject route;

        @JsonIgnore
        public Polyline line;

        /**
         * A strong reference to the listener, kept for as long as this Violation lives.
         */
        @JsonIgnore
        public MapObjectTapListener callback;

        public final Double[] getTrack() {
            return this.track;
        }

        public final Float getLimit() {
            return this.limit;
        }

        public final Float getPeak() {
            return this.peak;
        }

        public final String getName() {
            return this.name;
        }

        // center is stored as [longitude, latitude]
        public final Point getCenterPoint() {
            // Needs at least two entries, so an empty or one-element center gives null. The two
            // values are swapped into Point's argument order: center {37.6, 55.7} gives new
            // Point(55.7, 37.6).
            return this.center.length > 1 ? new Point(this.center[1], this.center[0]) : null;
        }

        public final void setFile(File file) {
            this.file = file;
        }

        public final void setSession(Session session) {
            this.session = session;
        }

        public final void setRoute(PolylineMapObject polylineMapObject) {
            this.route = polylineMapObject;
        }

        public final void setLine(Polyline polyline) {
            this.line = polyline;
        }

        public final void setCallback(MapObjectTapListener callback) {
            this.callback = callback;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final File getFile() {
            return this.file;
        }

        public final Polyline getLine() {
            return this.line;
        }

        public final PolylineMapObject getRoute() {
            return this.route;
        }

        public final Session getSession() {
            return this.session;
        }
    }

    public final Part[] getTracks() {
        return this.tracks;
    }
}
