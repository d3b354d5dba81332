/*
 * Builds the placemark adder for the default cache. It returns a StylePlacemarkFactory for a point
 * and an icon, carrying the shared anchor IconStyle. AnchorStyleIconFactory applies that same
 * style on updates, so a pin keeps its offset whether it was just created or later refreshed.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class AnchorPointIconFactory extends kotlin.jvm.internal.Lambda<StylePlacemarkFactory> implements kotlin.jvm.functions.Function2<Point, ImageProvider, StylePlacemarkFactory> {
    public static final AnchorPointIconFactory INSTANCE = new AnchorPointIconFactory();

    public AnchorPointIconFactory() {
        super(2);
    }

    @Override
    public final StylePlacemarkFactory invoke(Point point, ImageProvider imageProvider) {
        // A null point or icon throws, naming the parameter.
        if (point == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "point");
            throw null;
        } else if (imageProvider != null) {
            return new StylePlacemarkFactory(point, imageProvider, PlacemarkCacheFactory.getAnchorStyle(PlacemarkCacheFactory.INSTANCE));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "icon");
            throw null;
        }
    }
}
