/*
 * Key function of every point tracker: it returns the GeoPoint that f.c gives for the point. A
 * null point throws, naming the receiver.
 */
package app.map.pins;

import app.welledex.model.GeoPoint;
import com.yandex.mapkit.geometry.Point;

public final class PointKeySelector extends kotlin.jvm.internal.Lambda<GeoPoint> implements kotlin.jvm.functions.Function1<Point, GeoPoint> {
    public static final PointKeySelector INSTANCE = new PointKeySelector();

    public PointKeySelector() {
        super(1);
    }

    @Override
    public final GeoPoint invoke(Point point) {
        if (point != null) {
            return d.i.a.b.e.r.f.c(point);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
