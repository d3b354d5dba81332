/*
 * Map task callback that, when the task finishes, passes the held placemark to a helper;
 * PlacemarkHolder.hide attaches it to the fade-out animation.
 */
package app.map.pins;

import com.yandex.mapkit.map.Callback;
import com.yandex.mapkit.map.PlacemarkMapObject;

public final class PlacemarkRemoveCallback implements Callback {
    private final PlacemarkMapObject placemark;

    @Override
    public final void onTaskFinished() {
        d.i.a.b.e.r.f.a(placemark);
    }

    public PlacemarkRemoveCallback(PlacemarkMapObject placemark) {
        this.placemark = placemark;
    }
}
