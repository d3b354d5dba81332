package app.map.pins;

import app.welledex.model.GeoPoint;
import com.yandex.mapkit.geometry.Point;

/**
 * Key for the point tracker: a Point is compared through its GeoPoint form.
 */
public final class PointKeySelector extends n1.w.c.l implements n1.w.b.b<Point, GeoPoint> {
    public static final PointKeySelector INSTANCE = new PointKeySelector();

    public PointKeySelector() {
        super(1);
    }

    @Override
    public final GeoPoint invoke(Point point) {
        if (point != null) {
            return d.i.a.b.e.r.f.c(point);
        }
        n1.w.c.k.a("$receiver");
        throw null;
    }
}
