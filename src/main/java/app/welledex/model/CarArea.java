/*
 * Holds one geographic area with its outline coordinates, center, type, title, tooltip and style,
 * and builds a MapKit polygon from the coordinates once, in the constructor. Equality, hashing and
 * the text form cover only the six constructor arguments. The derived polygon is left out of them,
 * since it follows from the coordinates.
 */
package app.welledex.model;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;
import java.util.List;

import d.i.a.b.e.r.f;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarArea {
    public final GeoPoint center;
    public final List<GeoPoint> coordinates;
    /**
     * Built once in the constructor from a new list of points, so later changes to the coordinates
     * list do not reach it.
     */
    public final Polygon polygon;
    public final CurrentCarAreaStyle style;
    public final String title;
    public final Tooltip tooltip;
    public final String type;

    public CarArea(List<GeoPoint> coordinates, GeoPoint center, String type, String title, Tooltip tooltip, CurrentCarAreaStyle style) {
        this.coordinates = coordinates;
        this.center = center;
        this.type = type;
        this.title = title;
        this.tooltip = tooltip;
        this.style = style;
        // Outline of the area built from its coordinates, without inner rings.
        Iterable<GeoPoint> iterable = this.coordinates;
        // Sizes the list from the coordinates' size, and falls back to 10 only for an iterable
        // that is not a Collection.
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Iterating a null coordinates list throws NullPointerException, so the constructor needs
        // a non-null list even though equals and hashCode accept null.
        for (GeoPoint coordinate : iterable) {
            // Points are converted in list order and the ring keeps that order, so reordering
            // coordinates changes the outline.
            points.add(f.b(coordinate));
        }
        this.polygon = new Polygon(new LinearRing(points), CollectionsKt.emptyList());
    }

    public final Tooltip getTooltip() {
        return this.tooltip;
    }

    /**
     * Returns the same field that getPlacemarkPoint returns.
     */
    public final GeoPoint getCenter() {
        return this.center;
    }

    /** Where the area's label is placed on the map: its center. */
    public final GeoPoint getPlacemarkPoint() {
        return this.center;
    }

    /** The tooltip shown when the area is selected, or null when it has none. */
    public final Tooltip getTooltipInfo() {
        return this.tooltip;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares the six constructor fields in order, with two nulls counting as equal;
            // polygon is skipped.
            return (obj instanceof CarArea) && Intrinsics.areEqual(this.coordinates, ((CarArea) obj).coordinates) && Intrinsics.areEqual(this.center, ((CarArea) obj).center) && Intrinsics.areEqual(this.type, ((CarArea) obj).type) && Intrinsics.areEqual(this.title, ((CarArea) obj).title) && Intrinsics.areEqual(this.tooltip, ((CarArea) obj).tooltip) && Intrinsics.areEqual(this.style, ((CarArea) obj).style);
        }
        return true;
    }

    public int hashCode() {
        List<GeoPoint> coordinateList = this.coordinates;
        int styleHash = 0;
        // A 31-multiplier chain over the same six fields, with null counting as 0; for example,
        // with every field null the result is 0.
        int coordinatesHash = (coordinateList != null ? coordinateList.hashCode() : 0) * 31;
        GeoPoint centerPoint = this.center;
        int centerHash = (coordinatesHash + (centerPoint != null ? centerPoint.hashCode() : 0)) * 31;
        String typeValue = this.type;
        int typeHash = (centerHash + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
        String titleValue = this.title;
        int titleHash = (typeHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        Tooltip tooltipValue = this.tooltip;
        int tooltipHash = (titleHash + (tooltipValue != null ? tooltipValue.hashCode() : 0)) * 31;
        CurrentCarAreaStyle styleValue = this.style;
        if (styleValue != null) {
            styleHash = styleValue.hashCode();
        }
        return tooltipHash + styleHash;
    }

    /**
     * Prints the six constructor fields and leaves out polygon.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarArea(coordinates=");
        sb.append(this.coordinates);
        sb.append(", center=");
        sb.append(this.center);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", tooltip=");
        sb.append(this.tooltip);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(")");
        return sb.toString();
    }
}
