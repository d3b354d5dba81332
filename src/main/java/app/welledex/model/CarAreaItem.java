/*
 * Holds one map area element: its coordinate list, center point, type, optional title and style,
 * plus a Polygon that the constructor derives from the coordinates. The polygon is built once, at
 * construction: a Point is made from each GeoPoint in order, and the resulting list becomes one
 * outer LinearRing with no inner rings. equals, hashCode and toString use only the five
 * constructor values. The polygon is left out of them because it follows from the coordinates. The
 * nested List class supplies the mapper that reads a list of these items.
 */
package app.welledex.model;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Элемент зоны на карте
 *
 * @property coordinates координаты
 * @property center центр полигона
 * @property type тип элемента
 * @property title заголовок
 * @property style стиль
 */
public final class CarAreaItem {
    public final java.util.List<GeoPoint> coordinates;
    public final GeoPoint center;
    /**
     * Derived from coordinates in the constructor. Later edits to the coordinates list object do
     * not change it, because the ring was built from a separate ArrayList.
     */
    public final Polygon polygon;
    public final String type;
    public final String title;
    public final CarAreaItemStyle style;

    /**
     * title is the only argument allowed to be null; a null in any of the other four throws a
     * NullPointerException naming that parameter.
     */
    public CarAreaItem(java.util.List<GeoPoint> coordinates, GeoPoint center, String type, String title, CarAreaItemStyle style) {
        if (coordinates == null) {
            Intrinsics.checkNotNullParameter(null, "coordinates");
            throw null;
        }
        if (center == null) {
            Intrinsics.checkNotNullParameter(null, "center");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        this.coordinates = coordinates;
        this.center = center;
        this.type = type;
        this.title = title;
        this.style = style;
        java.util.List<GeoPoint> list = this.coordinates;
        // Sized to the coordinate count so the loop fills it without growing. The points keep the
        // input order, which sets the ring's vertex order.
        ArrayList<Point> arrayList = new ArrayList<>(list.size());
        for (GeoPoint geoPoint : list) {
            arrayList.add(d.i.a.b.e.r.f.b(geoPoint));
        }
        LinearRing linearRing = new LinearRing(arrayList);
        // полигон без внутренних колец
        java.util.List emptyList = EmptyList.INSTANCE;
        this.polygon = new Polygon(linearRing, emptyList);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CarAreaItem) {
            CarAreaItem carAreaItem = (CarAreaItem) obj;
            if (Intrinsics.areEqual(this.coordinates, carAreaItem.coordinates) && Intrinsics.areEqual(this.center, carAreaItem.center) && Intrinsics.areEqual(this.type, carAreaItem.type) && Intrinsics.areEqual(this.title, carAreaItem.title) && Intrinsics.areEqual(this.style, carAreaItem.style)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        java.util.List<GeoPoint> coordinates = this.coordinates;
        // Uses the same 31-based fold as the other model classes, over coordinates, center, type,
        // title and style; a null title adds 0.
        int result = (coordinates != null ? coordinates.hashCode() : 0) * 31;
        GeoPoint center = this.center;
        result = (result + (center != null ? center.hashCode() : 0)) * 31;
        String type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        CarAreaItemStyle style = this.style;
        return result + (style != null ? style.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarAreaItem(coordinates=");
        sb.append(this.coordinates);
        sb.append(", center=");
        sb.append(this.center);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(")");
        return sb.toString();
    }

    /** The styled areas of the drop-info answer: see app.api.ApiConfig.getCarAreaItems. */
    public static final class List {
        /**
         * Each call returns a new ValueMapper wrapping the single shared CarAreaListMapper
         * instance.
         */
        public static app.api.ValueMapper<java.util.List<CarAreaItem>> conflating() {
            return new app.api.ValueMapper<>(app.api.CarAreaListMapper.INSTANCE);
        }
    }
}
