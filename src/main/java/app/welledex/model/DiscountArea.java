/*
 * Immutable description of one discount zone on the map: its name, optional info text, center and
 * hint positions, area and hint styles, and border points. The constructor rejects null for every
 * argument except discountInfo, so discountInfo is the only field that may be null.
 */
package app.welledex.model;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountArea {
    public final List<Point> borders;
    public final GeoPoint center;
    public final String discountInfo;
    public final GeoPoint hintPoint;
    public final TextStyle hintStyle;
    public final String name;
    public final AreaStyle style;

    public DiscountArea(String name, String discountInfo, GeoPoint center, GeoPoint hintPoint, AreaStyle style, TextStyle hintStyle, List<? extends Point> borders) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (center == null) {
            Intrinsics.checkNotNullParameter(null, "center");
            throw null;
        }
        if (hintPoint == null) {
            Intrinsics.checkNotNullParameter(null, "hintPoint");
            throw null;
        }
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        if (hintStyle == null) {
            Intrinsics.checkNotNullParameter(null, "hintStyle");
            throw null;
        }
        if (borders == null) {
            Intrinsics.checkNotNullParameter(null, "borders");
            throw null;
        }
        this.name = name;
        this.discountInfo = discountInfo;
        this.center = center;
        this.hintPoint = hintPoint;
        this.style = style;
        this.hintStyle = hintStyle;
        // The unchecked cast only narrows the wildcard type. The list is stored as given and is
        // not copied, so later changes made by the caller show through.
        this.borders = (List<Point>) borders;
    }

    /**
     * May return null, because the constructor lets discountInfo through unchecked.
     */
    public final String getDiscountInfo() {
        return this.discountInfo;
    }
}
