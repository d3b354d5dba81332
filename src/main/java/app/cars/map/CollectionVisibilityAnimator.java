/*
 * Hook that MapObjectVisibilityTracker calls after it changes a collection's visibility.
 */
package app.cars.map;

import com.yandex.mapkit.map.MapObjectCollection;

public interface CollectionVisibilityAnimator {
    void animate(MapObjectCollection mapObjectCollection, boolean visible);
}
