/*
 * Holds a polygon covering the whole globe with no holes, a semi-transparent white fill color and
 * a weak reference to the map screen, all fixed at construction.
 */
package app.cars.map;

import android.graphics.Color;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.lang.ref.WeakReference;
import java.util.List;

import app.cards.MapScreen;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorldMask {
    public final Polygon worldPolygon;
    public final int fillColor;
    public final WeakReference<MapScreen> mapRef;
    public boolean enabled;

    public WorldMask(MapScreen map) {
        super();
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        } else {
            this.mapRef = new WeakReference(map);
            // Прямоугольник, покрывающий весь мир
            List borderPoints = CollectionsKt.listOf(new Point[]{new Point(-90.0D, -180.0D), new Point(90.0D, -180.0D), new Point(90.0D, 180.0D), new Point(-90.0D, 180.0D), new Point(-90.0D, -180.0D)});
            // With no inner rings, the polygon shades the entire map and leaves no area clear.
            this.worldPolygon = new Polygon(new LinearRing(borderPoints), CollectionsKt.emptyList());
            // Alpha 153 out of 255 gives white at about 60 percent opacity.
            this.fillColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, 153);
        }
    }
}
