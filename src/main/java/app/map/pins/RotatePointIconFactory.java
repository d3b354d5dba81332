/*
 * Placemark adder for the pin cache. It returns a StylePlacemarkFactory for a point and an icon,
 * carrying the shared rotate IconStyle that RotateStyleIconFactory also applies on updates. New
 * and refreshed pins therefore turn with their direction alike. A null point or icon throws,
 * naming the parameter.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class RotatePointIconFactory extends kotlin.jvm.internal.Lambda<PlacemarkFactory> implements kotlin.jvm.functions.Function2<Point, ImageProvider, PlacemarkFactory> {
    public static final RotatePointIconFactory INSTANCE = new RotatePointIconFactory();

    public RotatePointIconFactory() {
        super(2);
    }

    @Override
    public final PlacemarkFactory invoke(Point point, ImageProvider imageProvider) {
        if (point == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "point");
            throw null;
        } else if (imageProvider != null) {
            return new StylePlacemarkFactory(point, imageProvider, PlacemarkCacheFactory.getRotateStyle(PlacemarkCacheFactory.INSTANCE));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "icon");
            throw null;
        }
    }
}
