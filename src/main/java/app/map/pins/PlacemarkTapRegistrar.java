/*
 * PlacemarkBinder that registers a tap by putting the placemark and its tap listener into the
 * layer's listeners, after checking all three arguments for null. It adds no tap listener to the
 * placemark itself.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import kotlin.jvm.internal.Intrinsics;

public final class PlacemarkTapRegistrar implements PlacemarkBinder {
    @Override
    public void bind(MapObjectVisibilityTracker layer, PlacemarkMapObject mapObject, MapObjectTapListener tapListener) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        Intrinsics.checkParameterIsNotNull(tapListener, "tapListener");
        layer.getListeners().put(mapObject, tapListener);
    }
}
