/*
 * Binding factory of every point tracker: it wraps a Point in a PointGeometryBinding and pairs
 * with PointKeySelector for the key. A null point throws, naming the parameter.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;

public final class PointHolderFactory extends kotlin.jvm.internal.Lambda<PointGeometryBinding> implements kotlin.jvm.functions.Function1<Point, PointGeometryBinding> {
    public static final PointHolderFactory INSTANCE = new PointHolderFactory();

    public PointHolderFactory() {
        super(1);
    }

    @Override
    public final PointGeometryBinding invoke(Point point) {
        if (point != null) {
            return new PointGeometryBinding(point);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
