/*
 * Pairs a list of map points forming a polygon with an optional Violation that describes an
 * exceeded limit at a point. CarAreaShape stores the list it is given and keeps Object's
 * identity-based equals and hashCode. The nested Violation is a value type compared field by
 * field.
 */
package app.welledex.model;

import com.yandex.mapkit.geometry.Point;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Полигон в виде набора точек карты [points] и нарушений [violation]
 *
 * @property points точки полигона
 * @property violation нарушения
 */
public final class CarAreaShape {
    public final List<Point> points;
    public final Violation violation;

    /**
     * Only points is checked for null; violation may be null. The list is stored by reference
     * after a cast that widens its element type, so later changes to the caller's list show
     * through here.
     */
    public CarAreaShape(int i, List<? extends Point> points, Violation violation) {
        if (points != null) {
            this.points = (List<Point>) points;
            this.violation = violation;
        } else {
            Intrinsics.checkNotNullParameter(null, "points");
            throw null;
        }
    }

    /**
     * Нарушение
     *
     * @property name описание
     * @property peak превышения
     * @property limit макс. допустимые превышения
     * @property center геоточка нарушения
     */
    public static final class Violation {
        public final String name;
        public final float peak;
        public final float limit;
        public final GeoPoint center;

        /**
         * name may be null and the two floats are unchecked. Only center must be non-null, and a
         * null center throws before any field is set.
         */
        public Violation(String name, float peak, float limit, GeoPoint center) {
            if (center != null) {
                this.name = name;
                this.peak = peak;
                this.limit = limit;
                this.center = center;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "center");
            throw null;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Violation) {
                Violation violation = (Violation) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
                // matches floatToIntBits in hashCode, so equal objects always hash alike.
                if (Intrinsics.areEqual(this.name, violation.name) && Float.compare(this.peak, violation.peak) == 0 && Float.compare(this.limit, violation.limit) == 0 && Intrinsics.areEqual(this.center, violation.center)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            String name = this.name;
            int result = (name != null ? name.hashCode() : 0) * 31;
            result = (Float.floatToIntBits(this.peak) + result) * 31;
            result = (Float.floatToIntBits(this.limit) + result) * 31;
            GeoPoint center = this.center;
            return result + (center != null ? center.hashCode() : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Violation(name=");
            sb.append(this.name);
            sb.append(", peak=");
            sb.append(this.peak);
            sb.append(", limit=");
            sb.append(this.limit);
            sb.append(", center=");
            sb.append(this.center);
            sb.append(")");
            return sb.toString();
        }
    }
}
