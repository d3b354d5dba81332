/*
 * Holds a route from JSON as text and turns it into map geometry: the route string becomes a
 * Polyline, and each mark's place string becomes a Point. Both parsers swap the text's
 * longitude-first order into Point's latitude-first arguments and skip values that don't parse.
 * Instead of throwing, they print any error and return null.
 */
package com.yandex.mobile.drive.model.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

@JsonEntity
public final class MarkedRoute {

    @JsonEntity
    public static final class Mark {

        @JsonEntity
        public static final class Place {

            @JsonField
            public String category;
            @JsonField
            public String name;
            @JsonField
            public String point;

            public final String getCategory() {
                return category;
            }

            public final String getName() {
                return name;
            }

            // point is "longitude latitude"
            public final Point getPoint() {
                try {
                    String point = this.point;
                    String trimmed;
                    // A null point gives null parts. Splitting on a single space means repeated
                    // spaces yield empty parts, and those fail to parse below.
                    List parts = (point == null || (trimmed = StringsKt.trim((CharSequence) point).toString()) == null) ? null : StringsKt.split((CharSequence) trimmed, new String[]{" "}, false, 0);
                    if (parts == null || parts.size() < 2) {
                        return null;
                    }
                    // "37.62 55.75" becomes Point(55.75, 37.62), and any parts past the second are
                    // ignored.
                    Double latitude = StringsKt.toDoubleOrNull((String) parts.get(1));
                    Double longitude = StringsKt.toDoubleOrNull((String) parts.get(0));
                    return (latitude == null || longitude == null) ? null : new Point(latitude.doubleValue(), longitude.doubleValue());
                } catch (Throwable th) {
                    th.printStackTrace();
                    return null;
                }
            }

            public final String getLabel() {
                // Null fields appear as the text "null" in the label.
                return name + "-" + category + "-" + point;
            }
        }

        @JsonField
        public Place place;

        public final Place getPlace() {
            return place;
        }

    }


    // route is a space-separated list of "longitude latitude" pairs
    public final Polyline getPolyline() {
        try {
            ArrayList<Point> points = new ArrayList<>();
            String route = this.route;
            if (route != null) {
                String trimmed = StringsKt.trim((CharSequence) route).toString();
                if (trimmed != null) {
                    // Even positions hold longitudes and odd positions hold latitudes, so each odd
                    // position closes a pair.
                    Iterable parts = StringsKt.split(trimmed, new String[]{" "}, false, 0);
                    if (parts != null) {
                        int index = 0;
                        Double latitude = null;
                        Double longitude = null;
                        for (Object part : parts) {
                            int nextIndex = index + 1;
                            // Guards the running index against int overflow, as kotlin's indexed
                            // iteration does.
                            if (index >= 0) {
                                Double value = StringsKt.toDoubleOrNull((String) part);
                                if (value != null) {
                                    double coordinate = value.doubleValue();
                                    if (index % 2 == 0) {
                                        longitude = coordinate;
                                    } else {
                                        latitude = coordinate;
                                    }
                                }
                                // Both values are reset after each pair, so a bad token drops only
                                // its own pair: "37.6 x 37.7 55.8" yields one point. A trailing
                                // lone longitude is never added.
                                if (index % 2 == 1) {
                                    if (!(latitude == null || longitude == null)) {
                                        points.add(new Point(latitude.doubleValue(), longitude.doubleValue()));
                                    }
                                    latitude = null;
                                    longitude = null;
                                }
                                index = nextIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                }
            }
            // An empty or wholly unparsable route gives null, never an empty Polyline.
            return points.size() > 0 ? new Polyline(points) : null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }


    public final Double getTime() {
        return time;
    }
    @JsonField
    public String route;

    @JsonField
    public Double time;

    public final ArrayList<Mark> getPlaces() {
        return places;
    }

    /**
     * Stays null when the answer has no places.
     */
    @JsonField
    public ArrayList<Mark> places;

}
