/*
 * Wires the map's pin layers to a MapScreen. The constructor registers for Downloader callbacks,
 * builds a city layer with fixed placemarks, and hands that layer to the cluster visibility
 * tracker. updateForMap turns each layer on or off from the screen's flags, its zoom and the
 * paused state, and setPaused reruns it. Requests go to the worker Handler as message 500 (screen
 * params) or 600 (number search), while messages sent to the main-thread Handler are passed on to
 * MapPinHandler. The nested classes are the payloads those messages carry.
 */
package app.map.pins;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.MapType;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.runtime.image.ImageProvider;

import app.cards.MapScreen;
import app.welledex.model.SessionMarker;
import app.drive.common.DrawableIds;
import app.keys.ScreenQuad;
import app.cars.map.MapObjectVisibilityTracker;
import app.cars.map.Downloader;
import app.cars.map.LayerManager;
import app.map.marker.WhyProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class MapLayersController implements Downloader.Listener, Handler.Callback {
    /**
     * Held weakly so the controller does not keep the screen alive; the tap listener and setPaused
     * check get() for null and skip their work once the screen is gone.
     */
    public final WeakReference<MapScreen> mapRef;
    public final MapLayers layersHolder;

    /**
     * Main-looper Handler whose callback is this controller, so messages sent to it end up in
     * handleMessage and then in MapPinHandler.
     */
    public final Handler mainHandler;
    public HandlerThread handlerThread;
    /**
     * Worker Handler; while it is null, sendParams and non-blank findCarByNumber calls do nothing.
     */
    public Handler handler;
    public final MapPinHandler messageHandler;
    /**
     * When true, updateForMap hides the car, station, zone, marker and cluster-marker layers,
     * whatever the other flags say.
     */
    public boolean paused;
    public final MapObjectTapListener tapListener;

    public MapLayersController(final MapScreen map, MapLayers layersHolder) {
        super();

        this.layersHolder = layersHolder;
        this.mapRef = new WeakReference<>(map);
        this.mainHandler = new Handler(Looper.getMainLooper(), this);
        this.messageHandler = new MapPinHandler(layersHolder.carLayer,
                layersHolder.stationLayer, layersHolder.zoneLayer, layersHolder.markerLayer,
                layersHolder.clusterMarkerLayer, mainHandler, mapRef);

        // Shared tap handler: it focuses the screen on the tapped object and returns true to
        // consume the tap, or returns false when the screen is gone.
        this.tapListener = new MapObjectTapListener() {

            @Override
            public final boolean onMapObjectTap(MapObject mapObject, Point point) {
                boolean jniResult;
                MapScreen mapScreen = MapLayersController.this.mapRef.get();
                if (mapScreen != null) {
                    mapScreen.focusOnObject(mapObject, point);
                    jniResult = true;
                } else {
                    jniResult = false;
                }
                return jniResult;
            }
        };
        // Registered through a WeakReference so Downloader's listener list does not keep this
        // controller alive.
        Downloader.getListeners().add(new WeakReference<>(this));
        // City layer created through LayerManager; the child collection and the extra placemark
        // below are added to it, and the cluster tracker takes it over at the end.
        MapObjectCollection shortOrLongName = LayerManager.instance.addLayer(map, "_city", 3);
        Context context = map.getContext();
        MapObjectTapListener cityTappedListener = this.tapListener;

        // Three placemarks at fixed coordinates, each with its own drawable, share the
        // controller's tap listener through this child collection.
        MapObjectCollection collection = shortOrLongName.addCollection();
        int moscow = DrawableIds.moscow;
        collection.addPlacemark(new Point(55.7558D, 37.6173D), ImageProvider.fromResource(context, moscow));
        int piter = DrawableIds.piter;
        collection.addPlacemark(new Point(59.9343D, 30.3351D), ImageProvider.fromResource(context, piter));
        int kazan = DrawableIds.kazan;
        collection.addPlacemark(new Point(55.8304D, 49.0661D), ImageProvider.fromResource(context, kazan));
        collection.addTapListener(cityTappedListener);

        // Faint placemark at fixed coordinates with a seven-point scale function that rises from
        // 0.16 at 1 to 10 at 7.
        final PlacemarkMapObject placemark = shortOrLongName.addPlacemark(new Point(70.19501D, 35.706541D), new WhyProvider());
        placemark.setOpacity(0.2F);
        placemark.setScaleFunction(kotlin.collections.CollectionsKt.listOf(new PointF[]{new PointF(1.0F, 0.16F),
                new PointF(2.0F, 0.26666668F), new PointF(3.0F, 0.5714286F), new PointF(4.0F, 1.1428572F),
                new PointF(5.0F, 2.6666667F), new PointF(6.0F, 4.0F), new PointF(7.0F, 10.0F)}));

        // Detach the tracker's previous collection and bind it to the city layer.
        final MapObjectVisibilityTracker tracker = this.layersHolder.clusterLayer;
        MapObjectCollection previous = tracker.collection;
        if (previous != null) {
            d.i.a.b.e.r.f.a(previous);
        }
        tracker.collection = shortOrLongName;
        // The tracker itself listens for taps on the whole city layer.
        shortOrLongName.addTapListener(tracker);
        // Reapplies the tracker's current visibility so the newly bound layer starts out in the
        // same shown or hidden state.
        tracker.applyVisibility(shortOrLongName, tracker.isVisible());
    }

    /**
     * Recomputes every layer's visibility from the screen flags and the zoom. For example, with
     * minZoom 10 and maxZoom 14: zoom 12 shows the zone and marker layers; zoom 10 shows only
     * cars, provided cities are off; zoom 15 shows zones, plus stations if bubbles are on.
     */
    public final void updateForMap(MapScreen map) {
        boolean showCars = map.getShowCars();
        boolean showCities = map.getShowCities();
        boolean showBubbles = map.getShowBubbles();
        boolean showStations = map.getShowStations();
        float zoom = map.getZoom();
        // City mode switches the base map to satellite and hides the outdated layer; otherwise the
        // holder's map type is used.
        map.getMap().setMapType(showCities ? MapType.SATELLITE : this.layersHolder.getMapType());
        map.getOutdatedLayer().setVisible(!showCities);

        this.layersHolder.stationLayer.setVisible(!this.paused && showCars && zoom > this.layersHolder.maxZoom && showBubbles);
        this.layersHolder.carLayer.setVisible(!this.paused && showCars && zoom <= this.layersHolder.minZoom && !showCities);
        this.layersHolder.zoneLayer.setVisible(!this.paused && showCars && zoom > this.layersHolder.minZoom);
        this.layersHolder.markerLayer.setVisible(!this.paused && showCars && zoom > this.layersHolder.minZoom && zoom <= this.layersHolder.maxZoom);
        MapObjectVisibilityTracker tracker = this.layersHolder.clusterLayer;
        // The city tracker ignores paused and zoom; both its visible flag and its collection
        // follow showCities alone.
        tracker.visible.set(showCities);
        tracker.applyVisibility(tracker.collection, showCities);
        this.layersHolder.clusterMarkerLayer.setVisible(!this.paused && showStations);
    }

    /**
     * Gives the tracker a fresh collection on the user layer at the given z-index, but only when
     * its current one is no longer valid or force is true. The new collection gets the tracker as
     * its tap listener and inherits the tracker's current visibility.
     */
    public final void replaceLayer(MapObjectVisibilityTracker tracker, boolean force, MapScreen map, float zIndex) {
        if (!tracker.isCollectionValid() || force) {
            MapObjectCollection collection = map.getUserLayer().addCollection();
            collection.setZIndex(zIndex);
            MapObjectCollection previous = tracker.collection;
            if (previous != null) {
                d.i.a.b.e.r.f.a(previous);
            }
            tracker.collection = collection;
            collection.addTapListener(tracker);
            tracker.applyVisibility(collection, tracker.isVisible());
        }
    }

    /**
     * Only the newest params matter: queued but unhandled 500 messages are removed before the new
     * one is sent, so rapid calls collapse into one request.
     */
    public final void sendParams(ScreenQuad params) {
        Handler workerHandler = handler;
        if (workerHandler != null) {
            workerHandler.removeMessages(500);
            workerHandler.sendMessage(workerHandler.obtainMessage(500, params));
        }
    }

    /**
     * A null or blank number answers at once, on the caller's thread, with (null, true). Otherwise
     * the search runs on the worker as message 600, and if no worker handler exists, onFound is
     * never called.
     */
    public final void findCarByNumber(String number, Function2<? super Car, ? super Boolean, Unit> onFound) {
        if (number == null || kotlin.text.StringsKt.isBlank((CharSequence) number)) {
            onFound.invoke(null, true);
        } else {
            Handler workerHandler = handler;
            if (workerHandler != null) {
                workerHandler.sendMessage(workerHandler.obtainMessage(600, new NumberSearch(number, onFound)));
            }
        }
    }

    /**
     * Reruns updateForMap only when the state actually changes and the screen is still alive.
     */
    public final void setPaused(boolean paused) {
        if (this.paused != paused) {
            this.paused = paused;
            MapScreen map = this.mapRef.get();
            if (map != null) {
                this.updateForMap(map);
            }
        }
    }

    /**
     * Runs on the main looper for messages sent to mainHandler and returns MapPinHandler's result
     * as whether the message was handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        return this.messageHandler.handleMessage(message);
    }

    /**
     * Payload describing one batch of cars and clusters for the given screen params, with the
     * reset flag and the visibility set carried as given for the receiver to act on.
     */
    public static final class CarsUpdate {
        public final Collection<Car> cars;
        public final Collection<CarList.Cluster> clusters;
        public final Set<String> visibility;
        public final boolean reset;

        public final ScreenQuad params;


        public CarsUpdate(ScreenQuad params, Collection<Car> cars, Collection<CarList.Cluster> clusters,
                          Set<String> visibility, boolean reset) {
            this.params = params;
            this.cars = cars;
            this.clusters = clusters;
            this.visibility = visibility;
            this.reset = reset;
        }
    }

    /**
     * Stations to show, together with whether they should be visible.
     */
    public static final class StationsState {
        public final Collection<StationTapListener> stations;
        public final boolean visible;

        public StationsState(Collection<StationTapListener> stations, boolean visible) {
            this.stations = stations;
            this.visible = visible;
        }
    }

    /**
     * Payload of message 600: the number to look for, and the callback that receives the found car
     * and a flag.
     */
    public static final class NumberSearch {
        public final String number;
        public final Function2<Car, Boolean, Unit> onFound;

        public NumberSearch(String number, Function2<? super Car, ? super Boolean, Unit> onFound) {
            this.number = number;
            // A function taking supertypes of Car and Boolean accepts Car and Boolean, so the
            // narrowed type still matches every call made through it.
            this.onFound = (Function2<Car, Boolean, Unit>) onFound;
        }
    }

    /**
     * Request pairing a map point with a callback that receives a Car.
     */
    public static final class PointCarRequest {
        public final Point point;
        public final Function1<Car, Unit> callback;

        public PointCarRequest(Point point, Function1<? super Car, Unit> callback) {
            this.point = point;
            this.callback = (Function1<Car, Unit>) callback;
        }
    }

    /**
     * Request pairing a map point with a callback that receives a SessionMarker.
     */
    public static final class PointPlaceRequest {
        public final Point point;
        public final Function1<SessionMarker, Unit> callback;

        public PointPlaceRequest(Point point, Function1<? super SessionMarker, Unit> callback) {
            this.point = point;
            this.callback = (Function1<SessionMarker, Unit>) callback;
        }
    }

    /**
     * Payload pairing screen params with a callback that takes a car list and a point list.
     */
    public static final class ClustersCallback {
        public final ScreenQuad params;
        public final Function2<List<Car>, List<? extends Point>, Unit> callback;

        public ClustersCallback(ScreenQuad params,
                                Function2<? super List<Car>, ? super List<? extends Point>, Unit> callback) {
            this.params = params;
            this.callback = (Function2<List<Car>, List<? extends Point>, Unit>) (Function2) callback;
        }
    }
}
