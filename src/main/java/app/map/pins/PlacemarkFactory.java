/*
 * Contract for creating a placemark inside a given map object collection.
 */
package app.map.pins;

import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface PlacemarkFactory {

    PlacemarkMapObject createPlacemark(MapObjectCollection collection);
}
