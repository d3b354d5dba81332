/*
 * PlacemarkBinder that only checks its three arguments for null and registers nothing.
 * PlacemarkTapRegistrar, by contrast, adds the tap listener to the layer's listeners.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpTapRegistrar implements PlacemarkBinder {
    @Override
    public void bind(MapObjectVisibilityTracker layer, PlacemarkMapObject mapObject, MapObjectTapListener tapListener) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        Intrinsics.checkParameterIsNotNull(tapListener, "tapListener");
    }
}
