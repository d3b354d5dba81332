/*
 * Keeps a point and an icon so that a placemark can be created later in whichever collection is
 * passed in. Each createPlacemark call adds a new placemark; if the collection returns null, the
 * null check throws rather than handing null back.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PointIconPlacemarkFactory implements PlacemarkFactory {
    private final Point point;
    private final ImageProvider icon;

    @Override
    public PlacemarkMapObject createPlacemark(MapObjectCollection layer) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        PlacemarkMapObject placemark = layer.addPlacemark(point, icon);
        Intrinsics.checkExpressionValueIsNotNull(
                placemark, "layer.addPlacemark(point, icon)");
        return placemark;
    }

    public PointIconPlacemarkFactory(Point point, ImageProvider icon) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        this.point = point;
        this.icon = icon;
    }

}
