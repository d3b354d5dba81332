/*
 * Placemark adder for the cache that createTaxiCache builds. It makes the same
 * PointIconPlacemarkFactory from a point and an icon as PointIconFactory, with no IconStyle, so it
 * agrees with that cache's style-free IconWrapperFactory updates. A null point or icon throws,
 * naming the parameter.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class PointIconWrapperFactory extends kotlin.jvm.internal.Lambda<PointIconPlacemarkFactory> implements kotlin.jvm.functions.Function2<Point, ImageProvider, PointIconPlacemarkFactory> {
    public static final PointIconWrapperFactory INSTANCE = new PointIconWrapperFactory();

    public PointIconWrapperFactory() {
        super(2);
    }

    @Override
    public final PointIconPlacemarkFactory invoke(Point point, ImageProvider imageProvider) {
        if (point == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "point");
            throw null;
        } else if (imageProvider != null) {
            return new PointIconPlacemarkFactory(point, imageProvider);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "icon");
            throw null;
        }
    }
}
