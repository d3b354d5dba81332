package app.map.pins;

import com.yandex.mapkit.geometry.Point;

/**
 * Binding factory for the point tracker. It builds a new PointGeometryBinding on every call.
 */
public final class PointHolderFactory extends n1.w.c.l implements n1.w.b.b<Point, PointGeometryBinding> {
    public static final PointHolderFactory INSTANCE = new PointHolderFactory();

    public PointHolderFactory() {
        super(1);
    }

    @Override
    public final PointGeometryBinding invoke(Point point) {
        if (point != null) {
            return new PointGeometryBinding(point);
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
