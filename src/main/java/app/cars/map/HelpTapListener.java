/*
 * Tap handler for an area label: it moves the view to the bounding box of the area's polygon
 * through MapView.moveToBox and reports the tap as handled so it goes no further.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mobile.drive.view.map.MapView;

import app.welledex.model.CarArea;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HelpTapListener implements MapObjectTapListener {
    /**
     * Both fields are set once per label in the constructor, which, unlike the tap method, does
     * not reject nulls.
     */
    public final MapView mapView;
    public final CarArea area;

    public HelpTapListener(MapView mapView, CarArea area) {
        super();
        this.mapView = mapView;
        this.area = area;
    }


    // Приближает карту к границам зоны
    @Override
    public final boolean onMapObjectTap(MapObject object, Point point) {
        if (object == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (point == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else {
            this.mapView.moveToBox(ViewUtilsKt.boundingBoxOf(this.area.polygon), false, null);
            return true;
        }
    }

}
