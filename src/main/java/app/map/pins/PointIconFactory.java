/*
 * Placemark adder for the icon cache. It returns a PointIconPlacemarkFactory from a point and an
 * icon, with no IconStyle given. This matches ProviderWrapperFactory, which also binds icons
 * without a style. A null point or icon throws with its parameter name.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class PointIconFactory extends kotlin.jvm.internal.Lambda<PointIconPlacemarkFactory> implements kotlin.jvm.functions.Function2<Point, ImageProvider, PointIconPlacemarkFactory> {
    public static final PointIconFactory INSTANCE = new PointIconFactory();

    public PointIconFactory() {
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
