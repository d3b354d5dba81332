package app.welledex.model;

import app.drive.common.Money;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for map placemarks. Each one carries a PointLabel built from its name and point.
 */
public abstract class MapPlacemark {
    public final PointLabel label;
    public final String name;
    public final String description;

    /**
     * Marker constructor used by the nested subclasses to reach the private one. The marker
     * argument is unused.
     */
    public MapPlacemark(String str, String str2, GeoPoint geoPoint, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, geoPoint);
    }

    public static final class DiscountPlacemark extends MapPlacemark {
        public final String discountInfo;

        public DiscountPlacemark(String str, String str2, GeoPoint geoPoint, String str3) {
            super(str, str2, geoPoint, null);
            // These checks run only after the superclass has built the label, since Java requires
            // the super call first. The description may be null.
            if (str == null) {
                Intrinsics.checkNotNullParameter(null, "name");
                throw null;
            }
            if (geoPoint == null) {
                Intrinsics.checkNotNullParameter(null, "point");
                throw null;
            }
            if (str3 == null) {
                Intrinsics.checkNotNullParameter(null, "discountInfo");
                throw null;
            }
            this.discountInfo = str3;
        }
    }

    public static final class MoneyPlacemark extends MapPlacemark {
        public final Money money;

        public MoneyPlacemark(String str, String str2, GeoPoint geoPoint, Money money) {
            super(str, str2, geoPoint, null);
            if (str == null) {
                Intrinsics.checkNotNullParameter(null, "name");
                throw null;
            }
            if (geoPoint == null) {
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

    /**
     * The label takes the same name string as the placemark.
     */
    private MapPlacemark(String str, String str2, GeoPoint geoPoint) {
        this.name = str;
        this.description = str2;
        this.label = new PointLabel(str, geoPoint);
    }
}
