/*
 * Keeps the one car shown by a group of map pins and turns car updates into placemark bundles.
 * updatePins stores the car and its id hash. When the car's point lies in the screen bounds,
 * drawPins lets each visible drawer compute fresh bindings into the cache of the slot it picks
 * from the holder. applyFilters decides visibility, redrawPins hands the slots to the drawers, and
 * clear drops the car and hides every slot's placemark. Car and slot state is read and changed
 * while holding the instance monitor; drawPins and clear take no lock themselves, and the locking
 * methods call them while holding it.
 */
package app.map.pins;

import app.keys.ScreenQuad;
import app.welledex.model.OnlineStatus;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.runtime.image.ImageProvider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CarPinController implements MapObjectTapListener {

    /**
     * Receives the tapped controller and its car; it is held only through a weak reference, so a
     * collected listener simply gets no calls.
     */
    public interface CarTapListener {
        void onCarTap(CarPinController controller, Car car);
    }

    /**
     * Result of the last applyFilters; redrawPins passes it to every drawer. The field is public,
     * so writes outside applyFilters do not take the monitor.
     */
    public boolean visible;
    private Car car;
    /**
     * Weak so that the controller does not keep the listener alive; onMapObjectTap checks for a
     * cleared reference on each tap.
     */
    private final WeakReference<CarTapListener> listener;
    /**
     * Each controller has its own slot set; drawers select a slot from it, and clear and
     * applyFilters walk all of its slots.
     */
    private final PinSlotSet holder;

    /**
     * Hash of the current car's id, set in updatePins and read without the monitor by equals and
     * hashCode, hence volatile; it stays null until a car with an id is set, and clear does not
     * reset it.
     */
    private volatile Integer carIdHash;

    public CarPinController(CarTapListener listener, boolean visible) {
        this.visible = visible;
        this.listener = new WeakReference<>(listener);
        this.holder = new PinSlotSet();
    }

    /**
     * Re-draws the stored car and returns -1 when there is no car or it has no point, 0 when its
     * point is outside the bounds or no drawer produced a binding, and 1 otherwise.
     */
    public final int refreshPins(ScreenQuad bounds, List<PinUpdater> pinDrawers) {
        Intrinsics.checkParameterIsNotNull(bounds, "bounds");
        Intrinsics.checkParameterIsNotNull(pinDrawers, "pinDrawers");
        int drawnPins = 0;
        // Holding the monitor keeps the car and the slot caches consistent with updatePins and
        // clear running on other threads.
        synchronized (this) {
            Car car = this.car;
            if (car == null) {
                return -1;
            }
            Point carPoint = car.getPoint();
            if (carPoint == null) {
                return -1;
            }

            Point currentPoint = this.car != null ? car.getPoint() : null;
            if (bounds.containsPoint(currentPoint)) {
                drawnPins = this.drawPins(car, carPoint, pinDrawers);
            }

            return drawnPins;
        }
    }

    // Returns 1 if at least one drawer prepared a placemark update, 0 otherwise.
    public final int drawPins(Car car, Point location, List<PinUpdater> pinDrawers) {
        // Takes no lock; refreshPins and updatePins call it while holding the monitor. Each
        // drawer's result is ORed in: with two visible drawers, where the first yields no binding
        // and the second an icon binding, 0 | 1 gives 1.
        int drawnPins = 0;
        for (PinUpdater drawer : pinDrawers) {
            int drawn = 0;
            if (drawer.visible) {
                // The drawer chooses which of this controller's slots it writes to, so each drawer
                // can target a different slot for the same car.
                PlacemarkCache cache = drawer.pinHolderGetter.invoke(holder).getCache();
                ImageProvider icon = cache.getIconProvider().invoke(car);
                // Point and icon go through their own trackers; a null result drops out, leaving
                // zero, one or two base bindings.
                List baseBindings = kotlin.collections.ArraysKt.filterNotNull(new PinBinding[]{cache.getPointCache().update(location), cache.getIconCache().update(icon)});
                List<PinBinding> extraBindings = new ArrayList<>();
                for (CachedValue cachedValue : cache.getExtraCaches()) {
                    PinBinding binding = cachedValue.getCache().update(cachedValue.getValueFunction().invoke(car));
                    if (binding != null) {
                        extraBindings.add(binding);
                    }
                }
                // No tracker returned a binding, so the slot's bundle is set to null rather than
                // left at its previous value.
                if (baseBindings.isEmpty() && extraBindings.isEmpty()) {
                    cache.setBundle(null);
                } else {
                    // The bundle carries the factory result for the current location and icon plus
                    // both binding lists; storing it marks this drawer as drawn.
                    cache.setBundle(new PlacemarkBundle(cache.getPlacemarkFactory().invoke(location, icon), (List) baseBindings, (List) extraBindings));
                    drawn = 1;
                }
            }
            drawnPins |= drawn;
        }
        return drawnPins;
    }

    /**
     * Replaces the stored car, then draws it the same way refreshPins does, with the same -1, 0 or
     * 1 results.
     */
    public final int updatePins(Car car,
                                ScreenQuad bounds,
                                List<PinUpdater> pinDrawers) {
        Intrinsics.checkParameterIsNotNull(car, "car");
        Intrinsics.checkParameterIsNotNull(bounds, "bounds");
        Intrinsics.checkParameterIsNotNull(pinDrawers, "pinDrawers");
        int drawnPins = 0;
        synchronized (this) {
            // The car and its id hash are stored before the point check, so a car without a point
            // is still kept, and still decides equality, even though -1 is returned.
            String carId = car.getId();
            // A car without an id leaves the hash null, which makes this controller equal only to
            // itself.
            this.carIdHash = carId != null ? Integer.valueOf(carId.hashCode()) : null;
            this.car = car;
            Point carPoint = car.getPoint();
            if (carPoint == null) {
                return -1;
            }

            Point currentPoint = this.car != null ? this.car.getPoint() : null;
            if (bounds.containsPoint(currentPoint)) {
                drawnPins = this.drawPins(car, carPoint, pinDrawers);
            }

            return drawnPins;
        }
    }

    public final Car getCar() {
        synchronized (this) {
            return this.car;
        }
    }

    /**
     * Returns the distance and car only when the distance is strictly below the radius. Returns
     * null if either point is missing. A null radius falls back to Float.MAX_VALUE.
     */
    public final Pair<Float, Car> findNearestCar(Point nextTo, Float searchRadiusMeters) {
        synchronized (this) {
            Car car = this.car;
            if (nextTo != null && car != null) {
                Point point1 = car.getPoint();
                if (point1 != null) {
                    float distance = d.i.a.b.e.r.f.b(nextTo).distanceTo(d.i.a.b.e.r.f.b(point1));
                    float radius = searchRadiusMeters != null ? searchRadiusMeters : Float.MAX_VALUE;
                    // Example: a distance of 120 with a radius of 100 gives null, and with a
                    // radius of 150 gives the pair; a null radius accepts any finite distance.
                    return distance < radius ? new Pair<>(distance, car) : null;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public final void redrawPins(List<PinUpdater> pinDrawers) {
        Intrinsics.checkParameterIsNotNull(pinDrawers, "pinDrawers");
        synchronized (this) {
            Car car = this.car;
            Point point = car != null ? car.getPoint() : null;
            // Only a stored car that has a point is handed to the drawers; otherwise clear drops
            // the car and hides every slot's placemark.
            if (car != null && point != null) {
                for (PinUpdater drawer : pinDrawers) {
                    // Each drawer gets the current visibility flag, this controller and the slot
                    // set.
                    drawer.updatePlacemark(visible, this, holder);
                }
            } else {
                this.clear();
            }
        }
    }

    public final void applyFilters(Set<Long> activeFilters, String userSearchQuery,
                                   Set<String> models, OnlineStatus status,
                                   String hiddenCarName, boolean isDemoModeSwitchOn) {
        Intrinsics.checkParameterIsNotNull(activeFilters, "activeFilters");
        Intrinsics.checkParameterIsNotNull(models, "models");
        Intrinsics.checkParameterIsNotNull(status, "status");
        synchronized (this) {
            Car car = this.car;
            // The arguments map onto isCarVisible as they stand: userSearchQuery becomes the
            // selected car id, hiddenCarName the hidden car id, and isDemoModeSwitchOn the
            // personal-only flag.
            this.visible = CarPinController.isCarVisible(car, userSearchQuery, activeFilters, models, status, hiddenCarName, isDemoModeSwitchOn);
            boolean isVisible = this.visible;
            // Every slot whose placemark exists and is still valid is animated to the new
            // visibility; invalid ones are skipped.
            for (PinHolder pinSlot : holder.getSlots()) {
                PlacemarkMapObject marker = pinSlot.getPlacemark();
                if (marker != null) {
                    marker = marker.isValid() ? marker : null;
                    if (marker != null) {
                        marker.setVisible(isVisible, AnimationProvider.getAnimation(), null);
                    }
                }
            }
        }
    }

    /**
     * Locked wrapper around clear for callers that do not already hold the monitor.
     */
    public final void reset() {
        synchronized (this) {
            this.clear();
        }
    }

    /**
     * Takes no lock itself; redrawPins and reset call it under the monitor. It keeps carIdHash, so
     * equality is unchanged after clearing.
     */
    public final void clear() {
        this.car = null;
        for (PinHolder pinSlot : holder.getSlots()) {
            PlacemarkCache slot = pinSlot.getCache();
            // The bundle and all trackers are reset so that no binding from the previous car
            // remains in the slot.
            slot.setBundle(null);
            slot.getPointCache().reset();
            slot.getIconCache().reset();

            for (CachedValue cachedValue : slot.getExtraCaches()) {
                cachedValue.getCache().reset();
            }

            PlacemarkMapObject marker = pinSlot.getPlacemark();
            if (marker != null) {
                marker = marker.isValid() ? marker : null;
                if (marker != null) {
                    // The placemark fades out with the shared animation, and a
                    // PlacemarkRemovalCallback built on it is attached to the hide.
                    marker.setVisible(false, AnimationProvider.getAnimation(), new PlacemarkRemovalCallback(marker));
                }
            }

            // The slot forgets the placemark at once, even while the hide animation is still
            // running.
            pinSlot.setPlacemark(null);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarPinController)) {
            return false;
        }
        // Equality compares only id hash codes: two controllers whose cars have ids with equal
        // hashes are equal, and a controller without a hash equals only itself.
        Integer ownHash = this.carIdHash;
        if (ownHash != null) {
            int ownValue = ownHash.intValue();
            Integer otherHash = ((CarPinController) other).carIdHash;
            return otherHash != null && ownValue == otherHash.intValue();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer idHash = carIdHash;
        // Consistent with equals: returns 0 when no id hash is stored.
        return idHash != null ? idHash.intValue() : 0;
    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        Intrinsics.checkParameterIsNotNull(point, "point");
        Car carToNotify;
        // Only the read of the car is locked; the listener runs after the monitor is released.
        synchronized (this) {
            carToNotify = this.car;
        }

        if (carToNotify != null) {
            CarTapListener localListener = listener.get();
            if (localListener != null) {
                localListener.onCarTap(this, carToNotify);
            }
            // The tap counts as handled whenever a car is stored, even if the listener has been
            // collected; with no car the method returns false.
            return true;
        }
        return false;
    }

    /**
     * Whether the map shows the car's pin: never the hidden car (one drawn apart, e.g. the car of
     * the running session); while a car is selected, only that car; otherwise a car that has one of
     * the active filter attributes (any car when none is active), one of the visible models, the
     * wanted online status, and, when only personal cars are to show, that is the user's own.
     */
    public static boolean isCarVisible(Car car, String selectedCarId, Set<Long> activeFilters, Set<String> models,
                                       OnlineStatus status, String hiddenCarId, boolean personalOnly) {
        if (car == null) {
            return false;
        }
        String id = car.getId();
        // The hidden-car check comes before the selected-car check, so a hidden car stays hidden
        // even when it is the selected one.
        if (hiddenCarId != null && hiddenCarId.equals(id)) {
            return false;
        }
        if (selectedCarId != null) {
            return selectedCarId.equals(id);
        }
        // Example: active filters {3, 7} and car attributes [5, 7] match on 7; a car with null
        // attributes fails whenever any filter is active.
        if (!activeFilters.isEmpty()) {
            boolean matches = false;
            if (car.filterableAttributes != null) {
                for (Long attribute : car.filterableAttributes) {
                    if (activeFilters.contains(attribute)) {
                        matches = true;
                        break;
                    }
                }
            }
            if (!matches) {
                return false;
            }
        }
        return car.matchesModel(models) && car.matchesStatus(status) && (!personalOnly || car.isMyCar());
    }
}
