/*
 * Holds the finish-area map objects for one map view: slots for a polygon and a placemark, two tap
 * listeners that forward to replaceable callbacks, and a map layer created on first use.
 */
package app.address.picker;

import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mobile.drive.view.map.MapView;

import app.cars.map.LayerManager;
import app.ui.util.ViewUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FinishAreaOverlay {
    public PolygonMapObject polygon;
    public PlacemarkMapObject placemark;
    public final MapView mapView;
    /**
     * Both callbacks return false until they are replaced, and each listener returns whatever its
     * current callback returns.
     */
    public Function0<Boolean> finishTapCallback;
    public Function0<Boolean> defaultTapCallback;
    public final MapObjectTapListener finishTapListener;
    public final MapObjectTapListener defaultTapListener;
    public final Lazy finishAreaLayer;

    public FinishAreaOverlay(MapView mapView) {
        if (mapView == null) {
            Intrinsics.checkNotNullParameter(null, "mapview");
            throw null;
        }
        this.mapView = mapView;
        this.finishTapCallback = () -> false;
        this.defaultTapCallback = () -> false;
        // The listeners read the callbacks on every tap, so reassigning them takes effect immediately.
        this.finishTapListener = (mapObject, point) -> this.finishTapCallback.invoke();
        this.defaultTapListener = (mapObject, point) -> this.defaultTapCallback.invoke();
        // NONE mode does no locking, so the first getFinishAreaLayer call must not race across
        // threads. That first call adds the layer to the map.
        this.finishAreaLayer = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE,
                () -> LayerManager.instance.addLayer(this.mapView, "_finish", -1));
    }

    public final MapObjectCollection getFinishAreaLayer() {
        return (MapObjectCollection) this.finishAreaLayer.getValue();
    }
}
