/*
 * Plays the same role as PointIconPlacemarkFactory, but the placemark is also created with an icon
 * style. Point, icon and style must be non-null at construction, and each createPlacemark call
 * adds a new placemark to the given collection. A null result from the collection makes the null
 * check throw instead of returning null.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class StylePlacemarkFactory implements PlacemarkFactory {
    private final Point point;
    private final ImageProvider icon;
    private final IconStyle style;

    @Override
    public PlacemarkMapObject createPlacemark(MapObjectCollection layer) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        PlacemarkMapObject placemark = layer.addPlacemark(this.point, this.icon, this.style);
        Intrinsics.checkExpressionValueIsNotNull(placemark, "layer.addPlacemark(point, icon, style)");
        return placemark;
    }

    public StylePlacemarkFactory(Point point, ImageProvider icon, IconStyle style) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(style, "style");
        this.point = point;
        this.icon = icon;
        this.style = style;
    }
}
