/*
 * MapKit Callback that holds one placemark. When the task finishes, onTaskFinished passes that
 * placemark to f.a and does nothing else.
 */
package app.map.pins;

import com.yandex.mapkit.map.Callback;
import com.yandex.mapkit.map.PlacemarkMapObject;

public final class PlacemarkRemovalCallback implements Callback {
    public final PlacemarkMapObject placemark;

    public PlacemarkRemovalCallback(PlacemarkMapObject placemark) {
        this.placemark = placemark;
    }

    @Override
    public final void onTaskFinished() {
        d.i.a.b.e.r.f.a(this.placemark);
    }
}
