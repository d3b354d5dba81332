/*
 * Tracks the wanted visibility of one map object collection and applies changes to it through an
 * animator. It also routes taps on individual map objects to listeners registered for each object.
 * setVisible records the wanted state even when the collection is missing or invalid, so isVisible
 * reports the intended state, not necessarily what the map shows. The loaded flag is separate from
 * visibility and here only ever goes from false to true.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class MapObjectVisibilityTracker implements MapObjectTapListener {
    public final CollectionVisibilityAnimator animator;
    public MapObjectCollection collection;
    /**
     * With weak keys, an entry disappears once its map object is no longer strongly referenced
     * elsewhere. getListeners exposes this map so callers can register listeners.
     */
    public final WeakHashMap<MapObject, MapObjectTapListener> listeners;
    public final AtomicBoolean visible;

    public MapObjectVisibilityTracker(CollectionVisibilityAnimator animator, MapObjectCollection collection) {
        if (animator != null) {
            this.animator = animator;
            this.listeners = new WeakHashMap<>();
            this.visible = new AtomicBoolean(true);
            this.collection = collection;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "animator");
        throw null;
    }

    public final void applyVisibility(MapObjectCollection $receiver, boolean visible) {
        // Nothing happens for a null or invalid collection, or for one that already has the wanted
        // visibility, so the animator runs only on a real change.
        if ($receiver != null && $receiver.isValid() && $receiver.isVisible() != visible) {
            $receiver.setVisible(visible);
            this.animator.animate($receiver, visible);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible.set(visible);
        applyVisibility(this.collection, visible);
    }

    public final boolean isCollectionValid() {
        MapObjectCollection collection2 = this.collection;
        return collection2 != null && collection2.isValid();
    }

    public final boolean isVisible() {
        return this.visible.get();
    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        if (mapObject == null) {
            Intrinsics.checkNotNullParameter(null, "mapObject");
            throw null;
        } else if (point != null) {
            MapObjectTapListener mapObjectTapListener = this.listeners.get(mapObject);
            // A tap on an object with no registered listener, or whose listener returns false, is
            // reported as not handled.
            if (mapObjectTapListener == null || !mapObjectTapListener.onMapObjectTap(mapObject, point)) {
                return false;
            }
            return true;
        } else {
            Intrinsics.checkNotNullParameter(null, "point");
            throw null;
        }
    }

    public final MapObjectCollection getCollection() {
        return this.collection;
    }

    public final WeakHashMap<MapObject, MapObjectTapListener> getListeners() {
        return this.listeners;
    }

    /** Set once the layer's first load has been applied (MapScreen.finishLoading); the map reports ready from then on. */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public final boolean isLoaded() {
        return this.loaded.get();
    }

    public final void markLoaded() {
        this.loaded.set(true);
    }
}
