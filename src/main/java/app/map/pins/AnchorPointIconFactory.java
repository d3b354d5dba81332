package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/**
 * Adder for default pins. It uses the same anchor style as AnchorStyleIconFactory, so first
 * placement and icon updates share one anchor.
 */
public final class AnchorPointIconFactory extends n1.w.c.l implements n1.w.b.c<Point, ImageProvider, StylePlacemarkFactory> {
    public static final AnchorPointIconFactory INSTANCE = new AnchorPointIconFactory();

    public AnchorPointIconFactory() {
        super(2);
    }

    @Override
    public final StylePlacemarkFactory invoke(Point point, ImageProvider imageProvider) {
        if (point == null) {
            n1.w.c.k.a("point");
            throw null;
        } else if (imageProvider != null) {
            return new StylePlacemarkFactory(point, imageProvider, PlacemarkCacheFactory.getAnchorStyle(PlacemarkCacheFactory.INSTANCE));
        } else {
            n1.w.c.k.a("icon");
            throw null;
        }
    }
}
