/*
 * Swallows taps on map objects: for any non-null object and point it reports the tap as handled
 * and does nothing else, while a null argument ends the call with an exception.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import kotlin.jvm.internal.Intrinsics;

// Поглощает нажатие, ничего не делая
public final class ConsumingTapListener implements MapObjectTapListener {
    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    public static final ConsumingTapListener instance = new ConsumingTapListener();

    @Override
    public final boolean onMapObjectTap(MapObject object, Point point) {
        if (object == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (point == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else {
                        return true;
        }
    }
}
