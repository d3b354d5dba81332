/*
 * Applies a pending PlacemarkBundle to one pin on the map. updatePlacemark looks up the pin's
 * PinHolder through the supplied getter. It then either creates a placemark in the layer's
 * collection or refreshes the existing one, and finally commits the pin's trackers. Each bundle is
 * used once and cleared afterwards, and nothing happens while visible is false or the layer has no
 * collection.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;

public final class PinUpdater {
    public final MapObjectVisibilityTracker layer;
    public final PlacemarkBinder listenerUpdater;
    public final kotlin.jvm.functions.Function1<PinSlotSet, PinHolder> pinHolderGetter;
    /**
     * Starts false, so updatePlacemark ignores every call until this is set.
     */
    public boolean visible;

    public PinUpdater(MapObjectVisibilityTracker layer, PlacemarkBinder listenerUpdater, kotlin.jvm.functions.Function1<? super PinSlotSet, PinHolder> getPinHolder) {
        if (layer == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "layer");
            throw null;
        } else if (listenerUpdater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listenerUpdater");
            throw null;
        } else if (getPinHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "getPinHolder");
            throw null;
        } else {
            this.layer = layer;
            this.listenerUpdater = listenerUpdater;
            this.pinHolderGetter = (kotlin.jvm.functions.Function1<PinSlotSet, PinHolder>) getPinHolder;
        }
    }

    /**
     * The tapListener is bound only to newly created placemarks; a placemark being refreshed keeps
     * whatever binding it already has.
     */
    public final void updatePlacemark(boolean withAnimation, MapObjectTapListener tapListener, PinSlotSet holder) {
        if (tapListener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tapListener");
            throw null;
        } else if (holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (this.visible) {
            MapObjectCollection collection = this.layer.collection;
            if (collection != null) {
                PinHolder pinHolder = this.pinHolderGetter.invoke(holder);
                PlacemarkBundle bundle = pinHolder.cache.bundle;
                if (bundle != null) {
                    PlacemarkMapObject placemark = pinHolder.placemark;
                    // Reuse the live placemark; otherwise create a new one, hidden until shown
                    if (placemark == null || !placemark.isValid()) {
                        // Creation goes through the bundle's adder, so placemarkUpdaters are not
                        // run on the new placemark; only the extra updaters are.
                        PlacemarkMapObject newPlacemark = bundle.placemarkAdder.createPlacemark(collection);
                        for (PinBinding<?> updater : bundle.extraPlacemarkUpdaters) {
                            updater.apply(newPlacemark);
                        }
                        this.listenerUpdater.bind(this.layer, newPlacemark, tapListener);
                        // Hidden once setup is done. When withAnimation is true, the next line
                        // animates it in with the quarter-second smooth animation; otherwise it
                        // stays hidden after this call.
                        newPlacemark.setVisible(false);
                        if (withAnimation) {
                            newPlacemark.setVisible(true, PlacemarkAnimation.smoothAnimation, null);
                        }
                        pinHolder.placemark = newPlacemark;
                    } else {
                        // For an existing placemark, all regular updaters run first and then the
                        // extra ones, each list in order.
                        for (PinBinding<?> updater : bundle.placemarkUpdaters) {
                            updater.apply(placemark);
                        }
                        for (PinBinding<?> extraUpdater : bundle.extraPlacemarkUpdaters) {
                            extraUpdater.apply(placemark);
                        }
                    }
                    PlacemarkCache cache = pinHolder.cache;
                    // Clearing the bundle marks it used. The commits below run on both the create
                    // and refresh paths, so the point, icon and extra trackers always advance
                    // together.
                    cache.bundle = null;
                    cache.pointCache.commit();
                    cache.iconCache.commit();
                    for (CachedValue<?, ?> extraCache : cache.extraCaches) {
                        extraCache.getCache().commit();
                    }
                }
            }
        }
    }
}
