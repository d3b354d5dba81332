package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/**
 * Adder for the taxi variant, behaving like PointIconFactory. It checks point before icon and
 * passes no IconStyle, matching IconWrapperFactory.
 */
public final class PointIconWrapperFactory extends n1.w.c.l implements n1.w.b.c<Point, ImageProvider, PointIconPlacemarkFactory> {
    public static final PointIconWrapperFactory INSTANCE = new PointIconWrapperFactory();

    public PointIconWrapperFactory() {
        super(2);
    }

    @Override
    public final PointIconPlacemarkFactory invoke(Point point, ImageProvider imageProvider) {
        if (point == null) {
            n1.w.c.k.a("point");
            throw null;
        } else if (imageProvider != null) {
            return new PointIconPlacemarkFactory(point, imageProvider);
        } else {
            n1.w.c.k.a("icon");
            throw null;
        }
    }
}
