/*
 * Binding that holds a point: apply moves the placemark's geometry to it, and getValue returns it.
 * A null point is rejected at construction.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;
import kotlin.jvm.internal.Intrinsics;

public final class PointGeometryBinding implements PinBinding<Point> {
    private final Point point;

    @Override
    public void apply(PlacemarkMapObject mapObject) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        mapObject.setGeometry(point);
    }

    public PointGeometryBinding(Point point) {
        Intrinsics.checkParameterIsNotNull(point, "value");
        this.point = point;
    }

    @Override
    public Point getValue() {
        return point;
    }
}
