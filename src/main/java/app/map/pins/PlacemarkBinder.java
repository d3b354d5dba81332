/*
 * Callback contract that attaches a placemark to a visibility tracker, together with the tap
 * listener it should use.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface PlacemarkBinder {

    void bind(MapObjectVisibilityTracker tracker, PlacemarkMapObject placemark, MapObjectTapListener tapListener);
}
