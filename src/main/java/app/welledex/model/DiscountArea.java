package app.welledex.model;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One discount area on the map: its outline, center, hint bubble position and styles.
 */
public final class DiscountArea {
    public final List<Point> borders;
    public final GeoPoint center;
    public final String discountInfo;
    public final GeoPoint hintPoint;
    public final TextStyle hintStyle;
    public final String name;
    public final AreaStyle style;

    /**
     * Every argument except the discount text throws on null. The discount text may be null, so
     * callers of getDiscountInfo must handle that.
     */
    public DiscountArea(String str, String str2, GeoPoint geoPoint, GeoPoint geoPoint2, AreaStyle areaStyle, TextStyle textStyle, List<? extends Point> list) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (geoPoint == null) {
            Intrinsics.checkNotNullParameter(null, "center");
            throw null;
        }
        if (geoPoint2 == null) {
            Intrinsics.checkNotNullParameter(null, "hintPoint");
            throw null;
        }
        if (areaStyle == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        if (textStyle == null) {
            Intrinsics.checkNotNullParameter(null, "hintStyle");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "borders");
            throw null;
        }
        this.name = str;
        this.discountInfo = str2;
        this.center = geoPoint;
        this.hintPoint = geoPoint2;
        this.style = areaStyle;
        this.hintStyle = textStyle;
        // The borders list is kept by reference, so later changes by the caller show here.
        this.borders = (List<Point>) list;
    }

    public final String getDiscountInfo() {
        return this.discountInfo;
    }
}
