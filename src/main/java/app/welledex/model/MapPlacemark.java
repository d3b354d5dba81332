/*
 * Base for map placemarks, each carrying a name, an optional description and a PointLabel built
 * from the name and location. Two nested final subclasses add either discount text or a money
 * amount.
 */
package app.welledex.model;

import app.drive.common.Money;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapPlacemark {
    public final PointLabel label;
    public final String name;
    public final String description;

    /**
     * Public entry point that forwards to the private constructor. Both subclasses pass null for
     * the marker argument.
     */
    public MapPlacemark(String name, String description, GeoPoint point, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, description, point);
    }

    public static final class DiscountPlacemark extends MapPlacemark {
        public final String discountInfo;

        public DiscountPlacemark(String name, String description, GeoPoint point, String discountInfo) {
            // Java requires the super call to come first, so the label is already built by the
            // time the null checks below run. The description is never checked and may be null.
            super(name, description, point, null);
            if (name == null) {
                Intrinsics.checkNotNullParameter(null, "name");
                throw null;
            }
            if (point == null) {
                Intrinsics.checkNotNullParameter(null, "point");
                throw null;
            }
            if (discountInfo == null) {
                Intrinsics.checkNotNullParameter(null, "discountInfo");
                throw null;
            }
            this.discountInfo = discountInfo;
        }
    }

    public static final class MoneyPlacemark extends MapPlacemark {
        public final Money money;

        public MoneyPlacemark(String name, String description, GeoPoint point, Money money) {
            super(name, description, point, null);
            if (name == null) {
                Intrinsics.checkNotNullParameter(null, "name");
                throw null;
            }
            if (point == null) {
                Intrinsics.checkNotNullParameter(null, "point");
                throw null;
            }
            if (money == null) {
                Intrinsics.checkNotNullParameter(null, "money");
                throw null;
            }
            this.money = money;
        }
    }

    private MapPlacemark(String name, String description, GeoPoint point) {
        this.name = name;
        this.description = description;
        // The label reuses the placemark's name as its text, so the two always match.
        this.label = new PointLabel(name, point);
    }
}
