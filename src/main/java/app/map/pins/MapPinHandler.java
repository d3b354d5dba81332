/*
 * Keeps the map's car pins, cluster pins and fueling-station pins in step with incoming data by
 * handling numbered messages on one Handler. Data messages (400 full car update, 500 state
 * refresh, 800 single car, 1100 stations) change the pin maps under a lock. They then post drawing
 * messages that carry the affected pins: 100 draw, 200 clear, 300 refilter, 1000 place stations,
 * 1300 draw clusters and 1400 hide clusters. Query messages (600, 700, 900, 1200) read the maps
 * under the same locks and post their callbacks back through the handler. Car pins draw through
 * the four layer updaters in pinUpdaters. The last applied filter state is cached so that an
 * unchanged state posts no refilter.
 */
package app.map.pins;

import android.os.Handler;
import android.os.Message;

import app.cards.MapScreen;
import app.welledex.model.FuelingStation;
import app.welledex.model.GeoPoint;
import app.welledex.model.OnlineStatus;
import app.keys.ScreenQuad;
import app.map.pins.MapLayersController.CarsUpdate;
import app.map.pins.MapLayersController.ClustersCallback;
import app.map.pins.MapLayersController.NumberSearch;
import app.map.pins.MapLayersController.PointCarRequest;
import app.map.pins.MapLayersController.PointPlaceRequest;
import app.map.pins.MapLayersController.StationsState;
import app.cars.map.MapObjectVisibilityTracker;
import app.map.marker.LargeClusterProvider;
import app.map.marker.SmallClusterProvider;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.ShortCar;
import kotlin.Pair;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handler callback that owns the pin maps; a message code not listed in handleMessage returns
 * false, which lets the Handler fall back to its own handling.
 */
public final class MapPinHandler implements Handler.Callback {
    /**
     * Queue for all drawing and callback work; codes 100, 200, 300 and 1300 call removeMessages on
     * their own code before sending a new batch.
     */
    public final Handler handler;
    /**
     * Id of the car added by message 800; reconcileCars keeps that car's pin even when a later
     * update omits it, as long as this id equals the value passed as focusedNumber.
     */
    public String focusedCarId;
    /**
     * filter, searchQuery, showUnavailable, selectedCarId, activeFilters and activeTags cache the
     * state last applied by applyState, which compares them one by one to decide whether pins need
     * refiltering.
     */
    public OnlineStatus filter;
    public String searchQuery;
    /**
     * Starts null and Boolean.valueOf never returns null, so the first applyState call always
     * counts as a change and posts a refilter.
     */
    public Boolean showUnavailable;
    /**
     * Selected car id from the last applied state; message 400 passes it to reconcileCars as the
     * focus value.
     */
    public String selectedCarId;
    /**
     * Message 1300 draws the small cluster variant on this layer; it also backs the CAR_SLOT
     * updater.
     */
    public final MapObjectVisibilityTracker mainLayer;
    /**
     * Holds the constructor's clustersLayer argument; it backs the PARKING_SLOT updater and
     * receives the large cluster variant in message 1300.
     */
    public final MapObjectVisibilityTracker carsLayer;
    /**
     * Its map object collection receives the station placemarks in message 1000.
     */
    public final MapObjectVisibilityTracker stationsLayer;
    /**
     * One updater per layer, in the order the constructor builds them; every car pin method that
     * draws or refreshes receives this list.
     */
    public final List<PinUpdater> pinUpdaters;
    /**
     * Held while a message handler reads or replaces carPins and clusterPins (codes 400, 500, 600,
     * 700, 800 and 900).
     */
    public final Object carsLock = new Object();
    /**
     * Guards the stations list for messages 1100 and 1200.
     */
    public final Object stationsLock;
    /**
     * Car pins keyed by car id; reconcileCars swaps in a freshly built map on each full update.
     */
    public HashMap<String, CarPinController> carPins = new HashMap<>();
    /**
     * Cluster pins keyed by the cluster's integer id, replaced as a whole by reconcileClusters.
     */
    public HashMap<Integer, ClusterTapListener> clusterPins = new HashMap<>();
    /**
     * Held weakly so the screen can be collected; messages 400 and 800 return false once it is
     * gone.
     */
    public final WeakReference<MapScreen> viewRef;
    /**
     * Station pins received so far; message 1100 replaces or extends the list, and message 1200
     * searches it.
     */
    public final ArrayList<StationTapListener> stations = new ArrayList<>();
    public Set<Long> activeFilters = EmptySet.INSTANCE;
    public Set<String> activeTags = EmptySet.INSTANCE;

    /**
     * Rejects a null for any parameter through Intrinsics before assigning fields, then builds the
     * four layer updaters. The main, clusters and sale layers register placemark tap listeners,
     * while the info layer uses a registrar that adds none. Each updater reads its own slot of a
     * pin through the matching PinFieldAccessor.
     */
    public MapPinHandler(MapObjectVisibilityTracker mainLayer, MapObjectVisibilityTracker infoLayer, MapObjectVisibilityTracker clustersLayer, MapObjectVisibilityTracker saleLayer, MapObjectVisibilityTracker stationsLayer, Handler handler, WeakReference<MapScreen> view) {
        if (mainLayer == null) {
            Intrinsics.checkNotNullParameter(null, "layerMain");
            throw null;
        } else if (infoLayer == null) {
            Intrinsics.checkNotNullParameter(null, "layerInfo");
            throw null;
        } else if (clustersLayer == null) {
            Intrinsics.checkNotNullParameter(null, "layerCars");
            throw null;
        } else if (saleLayer == null) {
            Intrinsics.checkNotNullParameter(null, "layerSale");
            throw null;
        } else if (stationsLayer == null) {
            Intrinsics.checkNotNullParameter(null, "layerStations");
            throw null;
        } else if (handler == null) {
            Intrinsics.checkNotNullParameter(null, "handler");
            throw null;
        } else if (view != null) {
            this.mainLayer = mainLayer;
            this.carsLayer = clustersLayer;
            this.stationsLayer = stationsLayer;
            this.handler = handler;
            this.viewRef = view;
            this.stationsLock = new Object();
            this.pinUpdaters = kotlin.collections.CollectionsKt.listOf(new PinUpdater[]{new PinUpdater(this.mainLayer, new PlacemarkTapRegistrar(), PinFieldAccessor.CAR_SLOT), new PinUpdater(infoLayer, new NoOpTapRegistrar(), PinFieldAccessor.USER_SLOT), new PinUpdater(clustersLayer, new PlacemarkTapRegistrar(), PinFieldAccessor.PARKING_SLOT), new PinUpdater(saleLayer, new PlacemarkTapRegistrar(), PinFieldAccessor.CLUSTER_SLOT)});
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * Copies each layer's isCollectionValid into its updater's visible flag; the draw and merge
     * paths call this first, so the updaters work from the layers' current state.
     */
    public final void updateLayers() {
        for (PinUpdater pinUpdater : this.pinUpdaters) {
            pinUpdater.visible = pinUpdater.layer.isCollectionValid();
        }
    }

    /**
     * Refreshes every existing car pin against a new screen state without new car data.
     * refreshPins returns a change count: below zero queues the pin for clearing, above zero
     * queues it for a redraw, and zero does nothing. In every case the pin stays in carPins.
     */
    public final void syncCarPins(ScreenQuad state) {
        HashSet<CarPinController> pinsToSync = new HashSet<>();
        HashSet<CarPinController> pinsToRemove = new HashSet<>();
        for (CarPinController carPinController : this.carPins.values()) {
            int changes = carPinController.refreshPins(state, this.pinUpdaters);
            if (changes < 0) {
                pinsToRemove.add(carPinController);
            } else if (changes > 0) {
                pinsToSync.add(carPinController);
            }
        }
        addCarPins(pinsToSync);
        removeCarPins(pinsToRemove);
    }

    /**
     * Merges a full car list into carPins by building a new map. A car is skipped unless it has a
     * non-blank id plus a latitude and a longitude. Each kept car reuses its old pin or gets a new
     * one. It is then removed from the old map, so afterwards the old map holds only the pins this
     * update did not mention.
     */
    public final void reconcileCars(CarsUpdate state, MapScreen view, Set<Long> activeFilters, String focusedNumber) {
        HashSet<CarPinController> pinsToUpdate = new HashSet<>();
        HashSet<CarPinController> pinsToRemove = new HashSet<>();
        HashMap<String, CarPinController> carsPins = new HashMap<>();
        for (Car car : state.cars) {
            String id = car.getId();
            if (id != null && !kotlin.text.StringsKt.isBlank((CharSequence) id) && car.getLat() != null && car.getLon() != null) {
                ScreenQuad params = state.params;
                // Combines the filter ids passed in with the tags, status, query and interactive
                // flag from state.params; the result is used only to seed a newly created pin.
                boolean visible = CarPinController.isCarVisible(car, focusedNumber, activeFilters, params.visibleModels, params.carStatus, params.source, params.isInteractive);
                CarPinController pin = this.carPins.get(id);
                if (pin == null) {
                    pin = new CarPinController(view, visible);
                }
                Intrinsics.checkExpressionValueIsNotNull(pin, "carsPins[carId] ?: CarPin(map, visible)");
                // Removing the pin from the old map is what lets the second loop treat whatever
                // remains as absent from this update.
                this.carPins.remove(id);
                carsPins.put(id, pin);
                // A positive count from updatePins means the pin's drawing changed and it must be
                // redrawn.
                if (pin.updatePins(car, state.params, this.pinUpdaters) > 0) {
                    pinsToUpdate.add(pin);
                }
            }
        }
        // Pins that are no longer in the update survive only while focused or still listed as visible
        for (Map.Entry<String, CarPinController> entry : this.carPins.entrySet()) {
            String id = entry.getKey();
            CarPinController pin = entry.getValue();
            ShortCar car = pin.getCar();
            if (car != null) {
                String number = car.getNumber();
                // Example: after message 800 sets focusedCarId to "x" and the focus value passed
                // in is also "x", the pin for "x" is kept with its old car data even though this
                // update lacks it; any other leftover is kept only if its plate number appears in
                // state.visibility.
                if (Intrinsics.areEqual(car.getId(), this.focusedCarId) && Intrinsics.areEqual(this.focusedCarId, focusedNumber)
                        || kotlin.collections.CollectionsKt.contains(state.visibility, number)) {
                    carsPins.put(id, pin);
                    if (pin.refreshPins(state.params, this.pinUpdaters) > 0) {
                        pinsToUpdate.add(pin);
                    }
                    continue;
                }
                pinsToRemove.add(pin);
            }
        }
        // The map is replaced before posting, so later queries see the new membership; the posted
        // sets belong to the handler messages from here on, and message 100 empties its set as it
        // draws.
        this.carPins = carsPins;
        addCarPins(pinsToUpdate);
        removeCarPins(pinsToRemove);
    }

    /**
     * Posts the pins to message 200, which calls clear on each, replacing any 200 message still
     * waiting in the queue.
     */
    public final void removeCarPins(HashSet<CarPinController> pinsToSync) {
        if (!pinsToSync.isEmpty()) {
            this.handler.removeMessages(200);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(200, pinsToSync));
        }
    }

    /**
     * Re-evaluates each cluster pin for a new screen state. The stored selection pairs the cluster
     * with a flag that is true while no car is selected. The pin is queued for message 1300 when
     * that flag flips, or when applying the new filter ids changes the cluster's filtered count.
     */
    public final void updateClusterFilters(ScreenQuad state) {
        HashSet<ClusterTapListener> updated = new HashSet<>();
        for (ClusterTapListener pinset : this.clusterPins.values()) {
            Set<Long> activeFilters = state.activeFilterIds;
            ShortCar car = state.car;
            // Clusters are shown only while no car is selected
            boolean noSelection = (car != null ? car.getNumber() : null) == null;
            if (activeFilters == null) {
                Intrinsics.checkNotNullParameter(null, "activeFilters");
                throw null;
            }
            Pair old;
            boolean shouldUpdate;
            CarList.Cluster cluster;
            // Compare-and-set loop: if the selection was replaced between get and compareAndSet,
            // the whole check runs again on the newer pair, and setActiveFilters is applied again
            // on each retry.
            do {
                old = pinset.selection.get();
                shouldUpdate = ((Boolean) old.getSecond()).booleanValue() != noSelection;
                cluster = (CarList.Cluster) old.getFirst();
                if (cluster != null) {
                    int previousLength = cluster.getFilteredCount();
                    cluster.setActiveFilters(activeFilters);
                    // Example: with the flag unchanged, a filtered count of 5 before
                    // setActiveFilters and 3 after gives a redraw; a count of 5 before and after
                    // gives none.
                    if (shouldUpdate || previousLength != cluster.getFilteredCount()) {
                        shouldUpdate = true;
                    } else {
                        shouldUpdate = false;
                    }
                }
            } while (!pinset.selection.compareAndSet(old, new Pair<>(cluster, Boolean.valueOf(noSelection))));
            if (shouldUpdate) {
                updated.add(pinset);
            }
        }
        if (!updated.isEmpty()) {
            this.handler.removeMessages(1300);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1300, updated));
        }
    }

    /**
     * Merges the update's clusters into clusterPins by cluster id, in the same way reconcileCars
     * merges cars; a cluster with no id is skipped. A pin is redrawn when its new pair of cluster
     * and no-car-selected flag differs from the pair it held. Every pin left in the old map is
     * hidden through message 1400.
     */
    public final void reconcileClusters(CarsUpdate state, MapScreen view, Set<Long> activeFilters, String focusedNumber) {
        HashSet<ClusterTapListener> updated = new HashSet<>();
        HashMap<Integer, ClusterTapListener> newClusters = new HashMap<>();
        for (CarList.Cluster cluster : state.clusters) {
            // Filters are applied before the pair is built, so the filtered count that message
            // 1300 reads matches activeFilters.
            cluster.setActiveFilters(activeFilters);
            Number id = cluster.id;
            if (id != null) {
                int iId = id.intValue();
                ClusterTapListener pin = this.clusterPins.get(Integer.valueOf(iId));
                if (pin == null) {
                    pin = new ClusterTapListener(view);
                }
                Intrinsics.checkExpressionValueIsNotNull(pin, "clusterPins[clusterId] ?: ClusterPin(map)");
                this.clusterPins.remove(Integer.valueOf(iId));
                newClusters.put(Integer.valueOf(iId), pin);
                // The flag is true only when no focused number is given; message 1300 hides the
                // pin while the flag is false.
                Pair<CarList.Cluster, Boolean> selection = new Pair<>(cluster, Boolean.valueOf(focusedNumber == null));
                // getAndSet stores the new pair and returns the previous one; Kotlin's Pair
                // compares both parts with equals, so an equal cluster with the same flag causes
                // no redraw.
                if (!Intrinsics.areEqual(pin.selection.getAndSet(selection), selection)) {
                    updated.add(pin);
                }
            }
        }
        Collection<ClusterTapListener> oldClusterPins = this.clusterPins.values();
        Intrinsics.checkExpressionValueIsNotNull(oldClusterPins, "clusterPins.values");
        // Copied into a list before clusterPins is replaced, so message 1400 gets its own snapshot
        // of the discarded pins.
        Collection oldClusters = kotlin.collections.CollectionsKt.toMutableList(oldClusterPins);
        this.clusterPins = newClusters;
        if (!updated.isEmpty()) {
            this.handler.removeMessages(1300);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1300, updated));
        }
        // No removeMessages runs before code 1400, so each batch of discarded pins stays queued to
        // be hidden.
        if (!oldClusters.isEmpty()) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1400, oldClusters));
        }
    }

    /**
     * Posts the pins to message 100 for drawing and drops any 100 message still queued. The
     * continuations that message 100 posts with handler.post are Runnables, not what-100 messages,
     * so this call does not remove them.
     */
    public final void addCarPins(HashSet<CarPinController> pinsToSync) {
        if (!pinsToSync.isEmpty()) {
            this.handler.removeMessages(100);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(100, pinsToSync));
        }
    }

    /**
     * Pushes a new screen state to the car pins only when it changes one of six cached values: the
     * status filter, search query, interactive flag, selected car id, filter ids or visible tags.
     * On a change it caches the values and stores a snapshot of the current pins in
     * state.selectedCars. It then posts the state as message 300, replacing an older pending 300
     * whose values are out of date.
     */
    public final void applyState(ScreenQuad state) {
        String id;
        if (state.car != null) {
            id = state.car.getId();
        } else {
            id = null;
        }
        boolean sync = (this.filter == state.carStatus && Intrinsics.areEqual(this.searchQuery, state.source) && Intrinsics.areEqual(this.showUnavailable, Boolean.valueOf(state.isInteractive)) && Intrinsics.areEqual(this.selectedCarId, id) && Intrinsics.areEqual(this.activeFilters, state.activeFilterIds) && Intrinsics.areEqual(this.activeTags, state.visibleModels)) ? false : true;
        if (sync) {
            this.filter = state.carStatus;
            this.searchQuery = state.source;
            this.selectedCarId = id;
            this.activeFilters = state.activeFilterIds;
            this.activeTags = state.visibleModels;
            this.showUnavailable = Boolean.valueOf(state.isInteractive);
            Collection<CarPinController> values = this.carPins.values();
            Intrinsics.checkExpressionValueIsNotNull(values, "carsPins.values");
            // The snapshot gives message 300 a fixed list to iterate, even if reconcileCars later
            // installs a different map.
            state.selectedCars = kotlin.collections.CollectionsKt.toMutableList(values);
            this.handler.removeMessages(300);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(300, state));
        }
    }

    /**
     * Dispatches on message.what. A null message or an unknown code returns false. Codes that need
     * a state object return false when it is missing or of the wrong type. The drawing codes 100,
     * 200, 1000, 1300 and 1400 do nothing on a bad payload and return true.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message == null) {
            return false;
        }
        switch (message.what) {
            case 100: {
                // Refreshed before each batch, including continuations, so every batch draws
                // against the layers' current validity.
                updateLayers();
                Object payload = message.obj;
                // KMappedMarker marks a Kotlin read-only collection; such payloads are refused
                // because the loop below removes the drawn pins from the collection.
                if (!(payload instanceof Collection) || payload instanceof KMappedMarker) {
                    payload = null;
                }
                Collection pins = (Collection) payload;
                Iterator it;
                if (pins != null) {
                    it = pins.iterator();
                } else {
                    it = null;
                }
                // Draws at most 56 pins per message; the rest is posted again
                int count = 0;
                while (it != null && it.hasNext()) {
                    Object item = it.next();
                    if (!(item instanceof CarPinController)) {
                        item = null;
                    }
                    CarPinController pin = (CarPinController) item;
                    if (pin != null) {
                        pin.redrawPins(this.pinUpdaters);
                    }
                    // Removing each handled pin shrinks the set, so the reposted continuation
                    // resumes with only the undrawn pins.
                    it.remove();
                    if (++count > 55) {
                        break;
                    }
                }
                // Example: a set of 130 pins is drawn as 56, 56 and 18 across three handler turns.
                if (pins != null && !pins.isEmpty()) {
                    Handler handler = this.handler;
                    // The continuation calls this method directly with a freshly obtained message,
                    // so it does not sit in the queue as a what-100 message.
                    handler.post(() -> handleMessage(Message.obtain(handler, 100, pins)));
                }
                return true;
            }
            case 200: {
                Object payload = message.obj;
                if (!(payload instanceof Collection)) {
                    payload = null;
                }
                Collection pins = (Collection) payload;
                if (pins != null) {
                    for (Object item : pins) {
                        if (!(item instanceof CarPinController)) {
                            item = null;
                        }
                        CarPinController pin = (CarPinController) item;
                        if (pin != null) {
                            pin.clear();
                        }
                    }
                }
                return true;
            }
            case 300: {
                Object payload = message.obj;
                if (!(payload instanceof ScreenQuad)) {
                    payload = null;
                }
                ScreenQuad state = (ScreenQuad) payload;
                if (state == null) {
                    return false;
                }
                String id;
                ShortCar car = state.car;
                if (car != null) {
                    id = car.getId();
                } else {
                    id = null;
                }
                // Works from the snapshot that applyState stored, not from the live carPins map,
                // using the selected car's id as the focus.
                for (CarPinController carPin : state.selectedCars) {
                    carPin.applyFilters(state.activeFilterIds, id, state.visibleModels, state.carStatus, state.source, state.isInteractive);
                }
                return true;
            }
            case 400: {
                MapScreen view = this.viewRef.get();
                if (view == null) {
                    return false;
                }
                Object payload = message.obj;
                if (!(payload instanceof CarsUpdate)) {
                    payload = null;
                }
                CarsUpdate update = (CarsUpdate) payload;
                if (update == null) {
                    return false;
                }
                // The lock is held for the whole merge, so queries 600, 700 and 900 never see
                // half-updated maps.
                synchronized (this.carsLock) {
                    // A reset empties both maps before merging, so every car and cluster in this
                    // update gets a newly created pin.
                    if (update.reset) {
                        this.carPins.clear();
                        this.clusterPins.clear();
                    }
                    updateLayers();
                    // Order matters: cars are merged with the previously cached filter ids and
                    // selected car id, and clusters with the update's own values. Only then does
                    // applyState cache the new values and post a refilter of every car pin if
                    // anything changed.
                    reconcileCars(update, view, this.activeFilters, this.selectedCarId);
                    ScreenQuad params = update.params;
                    Set<Long> filterIds = params.activeFilterIds;
                    ShortCar car = params.car;
                    String number = null;
                    if (car != null) {
                        number = car.getNumber();
                    }
                    reconcileClusters(update, view, filterIds, number);
                    applyState(update.params);
                    return true;
                }
            }
            case 500: {
                Object payload = message.obj;
                if (!(payload instanceof ScreenQuad)) {
                    payload = null;
                }
                ScreenQuad state = (ScreenQuad) payload;
                if (state == null) {
                    return false;
                }
                synchronized (this.carsLock) {
                    updateLayers();
                    // Refreshes the existing pins and cluster visibility in place for a state
                    // change that brings no new data, then refilters car pins as message 400 does.
                    syncCarPins(state);
                    updateClusterFilters(state);
                    applyState(state);
                }
                return true;
            }
            case 600: {
                Object payload = message.obj;
                if (!(payload instanceof NumberSearch)) {
                    payload = null;
                }
                NumberSearch request = (NumberSearch) payload;
                if (request == null) {
                    return false;
                }
                synchronized (this.carsLock) {
                    String query = request.number;
                    ObjectRef found = new ObjectRef();
                    // First tries the query as an exact car id. hidden starts true only when there
                    // are no pins at all, so an exact match, or no match in a non-empty map,
                    // reports false.
                    CarPinController exact = this.carPins.get(query);
                    found.element = exact != null ? exact.getCar() : null;
                    BooleanRef hidden = new BooleanRef();
                    hidden.element = this.carPins.isEmpty();
                    // Without an exact id match, look for the query in ids, numbers and VINs
                    if ((Car) found.element == null) {
                        for (Map.Entry<String, CarPinController> entry : this.carPins.entrySet()) {
                            String key = entry.getKey();
                            CarPinController value = entry.getValue();
                            ShortCar car = value.getCar();
                            if (car != null) {
                                // Case-insensitive substring match, tried on the id, then the
                                // plate number, then the VIN. The first pin to match in HashMap
                                // iteration order wins, and its visible flag decides hidden.
                                // Example: the query "a12" matches the number "A123BC".
                                if (!kotlin.text.StringsKt.contains((CharSequence) key, (CharSequence) query, true)) {
                                    String number = car.getNumber();
                                    if (number == null || !kotlin.text.StringsKt.contains((CharSequence) number, (CharSequence) query, true)) {
                                        String vin = car.vin;
                                        if (vin == null || !kotlin.text.StringsKt.contains((CharSequence) vin, (CharSequence) query, true)) {
                                            continue;
                                        }
                                    }
                                }
                                found.element = car;
                                hidden.element = !value.visible;
                                break;
                            }
                        }
                    }
                    // The callback is posted, so it runs on a later handler turn, after the lock
                    // has been released.
                    this.handler.post(() -> request.onFound.invoke((Car) found.element, hidden.element));
                }
                return true;
            }
            case 700: {
                Object payload = message.obj;
                if (!(payload instanceof PointCarRequest)) {
                    payload = null;
                }
                PointCarRequest request = (PointCarRequest) payload;
                if (request == null) {
                    return false;
                }
                synchronized (this.carsLock) {
                    Point point = request.point;
                    ObjectRef objectRef = new ObjectRef();
                    objectRef.element = null;
                    if (!this.carPins.isEmpty()) {
                        Float distance = null;
                        for (Map.Entry<String, CarPinController> entry : this.carPins.entrySet()) {
                            // Each pin receives the best distance found so far, which is null
                            // before the first hit. A non-null pair of distance and car replaces
                            // the current best. An empty map yields null.
                            Pair found = entry.getValue().findNearestCar(point, distance);
                            if (found != null) {
                                objectRef.element = (Car) found.getSecond();
                                distance = (Float) found.getFirst();
                            }
                        }
                    }
                    this.handler.post(() -> request.callback.invoke((Car) objectRef.element));
                }
                return true;
            }
            case 800: {
                MapScreen view = this.viewRef.get();
                if (view == null) {
                    return false;
                }
                Object payload = message.obj;
                if (!(payload instanceof CarsUpdate)) {
                    payload = null;
                }
                CarsUpdate state = (CarsUpdate) payload;
                if (state == null) {
                    return false;
                }
                // Only the first car of the update is used; an empty list returns false.
                Iterable cars = state.cars;
                Object first = null;
                if (cars instanceof List) {
                    List list = (List) cars;
                    if (!list.isEmpty()) {
                        first = list.get(0);
                    }
                } else {
                    Iterator iterator = cars.iterator();
                    if (iterator.hasNext()) {
                        first = iterator.next();
                    }
                }
                Car car2 = (Car) first;
                if (car2 == null) {
                    return false;
                }
                HashSet<CarPinController> updatedPins = new HashSet<>();
                synchronized (this.carsLock) {
                    String id = car2.getId();
                    // A car without an id or coordinates adds nothing, and the method still
                    // returns true after posting an empty set, which addCarPins ignores.
                    if (id != null && car2.getLat() != null && car2.getLon() != null) {
                        // An existing pin for this id makes the message return false without
                        // changing the focus or drawing anything.
                        if (this.carPins.containsKey(id)) {
                            return false;
                        }
                        updateLayers();
                        // Created visible regardless of filters; its id becomes focusedCarId, so
                        // later full updates can keep it.
                        CarPinController pin2 = new CarPinController(view, true);
                        this.carPins.put(id, pin2);
                        this.focusedCarId = id;
                        if (pin2.updatePins(car2, state.params, this.pinUpdaters) > 0) {
                            updatedPins.add(pin2);
                        }
                    }
                }
                // Posted after leaving the lock, since addCarPins touches only the handler queue.
                addCarPins(updatedPins);
                return true;
            }
            case 900: {
                Object payload = message.obj;
                if (!(payload instanceof ClustersCallback)) {
                    payload = null;
                }
                ClustersCallback clustersRequest = (ClustersCallback) payload;
                if (clustersRequest == null) {
                    return false;
                }
                String id;
                ShortCar car3 = clustersRequest.params.car;
                if (car3 != null) {
                    id = car3.getId();
                } else {
                    id = null;
                }
                // Visibility here uses the request's own parameters, with the selected car's id as
                // the focus, instead of the cached state.
                ScreenQuad params = clustersRequest.params;
                Set<Long> activeFilters = params.activeFilterIds;
                Set<String> activeTags = params.visibleModels;
                OnlineStatus filter = params.carStatus;
                String query = params.source;
                boolean isInteractive = params.isInteractive;
                synchronized (this.carsLock) {
                    ArrayList<Car> clusterCars = new ArrayList<>();
                    for (CarPinController carPin : this.carPins.values()) {
                        Car car4 = carPin.getCar();
                        if (car4 != null && CarPinController.isCarVisible(car4, id, activeFilters, activeTags, filter, query, isInteractive)) {
                            clusterCars.add(car4);
                        }
                    }
                    Collection<ClusterTapListener> values = this.clusterPins.values();
                    Intrinsics.checkExpressionValueIsNotNull(values, "clusterPins.values");
                    ArrayList<Point> points = new ArrayList<>();
                    // Collects the center points of all cluster pins; a pin with no cluster, or a
                    // cluster with no center, adds nothing.
                    for (ClusterTapListener pin3 : values) {
                        CarList.Cluster cluster = pin3.selection.get().getFirst();
                        Point point;
                        if (cluster != null) {
                            point = cluster.getCenterPoint();
                        } else {
                            point = null;
                        }
                        if (point != null) {
                            points.add(point);
                        }
                    }
                    // Both lists are built fresh in this call and handed to the callback on a
                    // later handler turn.
                    this.handler.post(() -> clustersRequest.callback.invoke(clusterCars, points));
                }
                return true;
            }
            case 1000: {
                Object payload = message.obj;
                if (!(payload instanceof Collection)) {
                    payload = null;
                }
                Collection pins = (Collection) payload;
                // Runs without a lock. Nothing is placed while the stations layer's collection is
                // null, and a station without a GeoPoint is skipped.
                if (pins == null) {
                    return true;
                }
                for (Object item : pins) {
                    if (!(item instanceof StationTapListener)) {
                        item = null;
                    }
                    StationTapListener pin = (StationTapListener) item;
                    if (pin != null) {
                        MapObjectVisibilityTracker layerStations = this.stationsLayer;
                        if (layerStations == null) {
                            Intrinsics.checkNotNullParameter(null, "layerStations");
                            throw null;
                        }
                        MapObjectCollection layer = layerStations.collection;
                        if (layer != null) {
                            GeoPoint geoPoint = ((FuelingStation) pin.station).point;
                            if (geoPoint != null) {
                                MapObject mapObject = layer.addPlacemark(d.i.a.b.e.r.f.b(geoPoint), pin.image);
                                Intrinsics.checkExpressionValueIsNotNull(mapObject, "layer.addPlacemark(point.toMapkit(), image)");
                                // The station pin itself becomes the placemark's tap listener.
                                mapObject.addTapListener(pin);
                            }
                        }
                    }
                }
                return true;
            }
            case 1100: {
                Object payload = message.obj;
                if (!(payload instanceof StationsState)) {
                    payload = null;
                }
                StationsState update = (StationsState) payload;
                if (update == null) {
                    return false;
                }
                synchronized (this.stationsLock) {
                    // When visible is true the batch replaces the list; when it is false the batch
                    // is appended. An empty batch changes only the list and posts nothing.
                    if (update.visible) {
                        this.stations.clear();
                    }
                    this.stations.addAll(update.stations);
                    if (!update.stations.isEmpty()) {
                        // On a replace, discarding a pending code 1000 drops a batch that has
                        // not been placed yet.
                        if (update.visible) {
                            this.handler.removeMessages(1000);
                        }
                        Handler handler2 = this.handler;
                        // The posted collection is the update's own list, the same one just added
                        // to stations.
                        handler2.sendMessage(handler2.obtainMessage(1000, update.stations));
                    }
                    return true;
                }
            }
            case 1200: {
                Object payload = message.obj;
                if (!(payload instanceof PointPlaceRequest)) {
                    payload = null;
                }
                PointPlaceRequest pointPlaceRequest = (PointPlaceRequest) payload;
                if (pointPlaceRequest == null) {
                    return false;
                }
                synchronized (this.stationsLock) {
                    Point point = pointPlaceRequest.point;
                    // Linear scan for the station nearest to point. With one station no distance
                    // is computed. Ties keep the earlier station, because only a strictly smaller
                    // distance replaces the best. An empty list gives the callback null.
                    Iterator<StationTapListener> it = this.stations.iterator();
                    StationTapListener closest = null;
                    if (it.hasNext()) {
                        closest = it.next();
                        if (it.hasNext()) {
                            float minDistance = closest.distanceToStation(point);
                            do {
                                StationTapListener next = it.next();
                                float distance = next.distanceToStation(point);
                                if (Float.compare(minDistance, distance) > 0) {
                                    closest = next;
                                    minDistance = distance;
                                }
                            } while (it.hasNext());
                        }
                    }
                    final StationTapListener station = closest;
                    this.handler.post(() -> pointPlaceRequest.callback.invoke(station != null ? station.station : null));
                }
                return true;
            }
            case 1300: {
                Object payload = message.obj;
                if (!(payload instanceof Collection)) {
                    payload = null;
                }
                Collection pins4 = (Collection) payload;
                if (pins4 != null) {
                    for (Object item : pins4) {
                        if (!(item instanceof ClusterTapListener)) {
                            item = null;
                        }
                        ClusterTapListener pin = (ClusterTapListener) item;
                        if (pin != null) {
                            MapObjectVisibilityTracker main = this.mainLayer;
                            MapObjectVisibilityTracker cars = this.carsLayer;
                            if (main == null) {
                                Intrinsics.checkNotNullParameter(null, "layerMain");
                                throw null;
                            }
                            if (cars == null) {
                                Intrinsics.checkNotNullParameter(null, "layerCars");
                                throw null;
                            }
                            // Reads the current pair without the cars lock; because the merge code
                            // replaces the pair as a whole, the cluster and flag always come from
                            // one pair.
                            Pair state3 = pin.selection.get();
                            CarList.Cluster cluster = (CarList.Cluster) state3.getFirst();
                            boolean visible = (Boolean) state3.getSecond();
                            Point point = cluster != null ? cluster.getCenterPoint() : null;
                            if (point != null) {
                                // Example: a cluster with a filtered count of 0 is passed shown
                                // false even when no car is selected; with a count of 4 and no
                                // selection, both variants are shown with that count.
                                boolean shown = visible && cluster.getFilteredCount() > 0;
                                pin.primaryPin.show(point, main, new SmallClusterProvider(cluster.getFilteredCount()), pin, shown);
                                pin.secondaryPin.show(point, cars, new LargeClusterProvider(cluster.title, cluster.message, cluster.getFilteredCount()), pin, shown);
                                continue;
                            }
                            // A pair with no cluster, or a cluster with no center, hides both
                            // variants.
                            pin.primaryPin.hide();
                            pin.secondaryPin.hide();
                        }
                    }
                }
                return true;
            }
            case 1400: {
                Object payload = message.obj;
                if (!(payload instanceof Collection)) {
                    payload = null;
                }
                Collection pins = (Collection) payload;
                // Hides both variants of each cluster pin that reconcileClusters dropped from
                // clusterPins.
                if (pins != null) {
                    for (Object item : pins) {
                        if (!(item instanceof ClusterTapListener)) {
                            item = null;
                        }
                        ClusterTapListener pin = (ClusterTapListener) item;
                        if (pin != null) {
                            pin.primaryPin.hide();
                            pin.secondaryPin.hide();
                        }
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
