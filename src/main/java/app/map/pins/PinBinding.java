/*
 * One value bound to a placemark: apply writes it onto the given object, and getValue returns it.
 */
package app.map.pins;

import com.yandex.mapkit.map.PlacemarkMapObject;

public interface PinBinding<T> {
    void apply(PlacemarkMapObject mapObject);

    T getValue();
}
