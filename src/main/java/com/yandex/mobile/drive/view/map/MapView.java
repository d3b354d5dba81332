/*
 * Car map view that extends CarMapView with four lazily created object layers, a finish-area
 * overlay, a parking-zone helper and a car controller, and ties them to style, readiness and
 * visibility changes. Style requests go through the user-options loader with weak-reference
 * callbacks (MapStyleUpdater, StyleReloadCallback) that end in applyMapStyle. applyMapStyle calls
 * the map only when the resolved style name differs from the last one. refreshLayers resyncs
 * drawer visibility, parking visibility and selection, then runs pending ready callbacks once
 * isMapReady holds. cityModeActive, set by hideCities and cleared by showCities, decides whether
 * refreshLayers may change drawer visibility.
 */
package com.yandex.mobile.drive.view.map;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mobile.drive.R;
import com.yandex.runtime.image.ImageProvider;

import app.api.WelleDexLoader;
import app.api.UserOptionsLoader;
import app.cars.map.CarMapController;
import app.cars.map.HideLayerCallback;
import app.cars.map.ParkingLayerController;
import app.map.pins.ClusterTapListener;
import app.map.pins.MapLayers;
import app.welledex.model.CarAreaItem;
import app.welledex.model.SettingList;
import app.address.picker.FinishAreaOverlay;
import app.address.picker.ZoneColors;
import app.scanner.overlay.ScannerLayerProvider;
import app.cards.CarMapView;
import app.cards.MapScreen;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MapView extends CarMapView implements ClusterTapListener.Listener, ScannerLayerProvider {
    /**
     * Property metadata for the lazy layers, indexed 0 scanner, 1 forbidden, 2 parking, 3 help.
     * Each getter reads the entry matching its own layer.
     */
    public static final KProperty[] layerProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MapView.class), "scannerLayer", "getScannerLayer()Lcom/yandex/mapkit/map/MapObjectCollection;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MapView.class), "forbiddenLayer", "getForbiddenLayer()Lcom/yandex/mapkit/map/MapObjectCollection;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MapView.class), "parkingLayer", "getParkingLayer()Lcom/yandex/mapkit/map/MapObjectCollection;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MapView.class), "helpLayer", "getHelpLayer()Lcom/yandex/mapkit/map/MapObjectCollection;"))};
    /**
     * True between hideCities and showCities. While it is set, refreshLayers leaves drawer
     * visibility alone, so the drawers stay hidden.
     */
    public boolean cityModeActive;
    /**
     * Last style name sent to the map. It starts empty, the same as what NoStyle and missing
     * option values resolve to, so those cause no map call until a non-empty name has been
     * applied.
     */
    public String currentStyleName;
    public final FinishAreaOverlay finishAreaOverlay;
    /**
     * Requested with LazyThreadSafetyMode.NONE, which in Kotlin means no locking, so the layer
     * getters belong on one thread. The layer is only added to the map on the first getter call.
     */
    public final Lazy forbiddenLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, new MapLayerInitializer(0, this));
    public final Lazy helpLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, new MapLayerInitializer(1, this));
    public MapScreen.MapStyle mapStyle;
    public final CarMapController mapController = new CarMapController(this);
    /**
     * The same controller object as mapController, read by onMapStart and onFocusChanged.
     */
    public final CarMapController mapControllerRef = this.mapController;
    public final Lazy parkingLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, new MapLayerInitializer(2, this));
    public final ParkingLayerController parkingHelper = new ParkingLayerController(this);
    public final Lazy scannerLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, new MapLayerInitializer(3, this));

    public MapView(Context context) {
        this(context, null, 2, null);
    }

    public MapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, new MapLayers());
        this.finishAreaOverlay = new FinishAreaOverlay(this);
        this.currentStyleName = "";
        this.mapStyle = MapScreen.MapStyle.NoStyle;
        // Runs after finishAreaOverlay, currentStyleName and mapStyle have been assigned, so these
        // are already set when setupMap runs.
        setupMap();
    }

    public MapView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: when bit 2 of mask is set, the attribute set was
        // omitted and null is used instead.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Static bridge through which MapStyleUpdater and StyleReloadCallback reach applyMapStyle.
     */
    public static final void applyStyle(MapView mapView, MapScreen.MapStyle mapStyle, SettingList.Options options) {
        mapView.applyMapStyle(mapStyle, options);
    }

    /**
     * Resolves a style to a name from the options: Default, Parking and Radar read their own
     * fields, InParking and InRide share mapStyleRiding, and NoStyle and null fields give an empty
     * name. With null options nothing happens. For example, InRide with mapStyleRiding null
     * resolves to empty, and the map is reset to the empty style if another name was active.
     */
    public final void applyMapStyle(MapScreen.MapStyle mapStyle, SettingList.Options options) {
        if (options != null) {
            String styleName = "";
            String value;
            switch (mapStyle) {
                case Default:
                    value = options.mapStyleDefault;
                    if (value != null) {
                        styleName = value;
                    }
                    break;
                case Parking:
                    value = options.mapStyleParking;
                    if (value != null) {
                        styleName = value;
                    }
                    break;
                case Radar:
                    value = options.mapStyleRadar;
                    if (value != null) {
                        styleName = value;
                    }
                    break;
                case NoStyle:
                    break;
                case InParking:
                case InRide:
                    value = options.mapStyleRiding;
                    if (value != null) {
                        styleName = value;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only touch the map when the style actually changes
            if (!Intrinsics.areEqual(styleName, this.currentStyleName)) {
                getMap().setMapStyle(styleName);
                this.currentStyleName = styleName;
            }
        }
    }

    @Override
    public MapObject findMapObject(Point point) {
        if (point != null) {
            return getUserLayer().addPlacemark(point, ImageProvider.fromResource(getContext(), R.drawable.end_point));
        }
        return null;
    }

    @Override
    public MapObject createStartPlacemark(Point point) {
        if (point != null) {
            return getUserLayer().addPlacemark(point, ImageProvider.fromResource(getContext(), R.drawable.start));
        }
        return null;
    }

    public final MapObjectCollection getForbiddenLayer() {
        Lazy lazy = this.forbiddenLayerDelegate;
        KProperty kProperty = layerProperties[1];
        return (MapObjectCollection) lazy.getValue();
    }

    public final MapObjectCollection getHelpLayer() {
        Lazy lazy = this.helpLayerDelegate;
        KProperty kProperty = layerProperties[3];
        return (MapObjectCollection) lazy.getValue();
    }

    public MapScreen.MapStyle getMapStyle() {
        return this.mapStyle;
    }

    public final ParkingLayerController getParking() {
        return this.parkingHelper;
    }

    public final MapObjectCollection getParkingLayer() {
        Lazy lazy = this.parkingLayerDelegate;
        KProperty kProperty = layerProperties[2];
        return (MapObjectCollection) lazy.getValue();
    }

    @Override
    public MapObjectCollection getScannerLayer() {
        Lazy lazy = this.scannerLayerDelegate;
        KProperty kProperty = layerProperties[0];
        return (MapObjectCollection) lazy.getValue();
    }

    @Override
    public void onMapIdle() {
        // The callback holds the view only weakly. If the view is collected before the options
        // reload finishes, the callback skips the work.
        WeakReference weakReference = new WeakReference<>(this);
        UserOptionsLoader.instance.reload(new StyleReloadCallback(weakReference));
    }

    @Override
    public void onMapStart() {
        CarMapController carMapController = this.mapControllerRef;
        // pendingRefresh is set by onFocusChanged. Clearing both drawers and resetting the flag
        // here closes that cycle, so a later focus change can start a new one.
        if (carMapController.pendingRefresh) {
            carMapController.getRidingDrawer().clearAll();
            carMapController.getParkingDrawer().clearAll();
            carMapController.pendingRefresh = false;
        }
    }

    @Override
    public void onStatusChanged(boolean switchable, String filters) {
        this.mapController.loadCars(switchable, filters);
    }

    @Override
    public void refreshLayers(CameraPosition cameraPosition) {
        super.refreshLayers(cameraPosition);
        // Skipped while hideCities is in force; otherwise the drawers are visible only when cities
        // are not shown.
        if (!this.cityModeActive) {
            this.mapController.setDrawersVisible(!getShowCities());
        }
        this.parkingHelper.updateParkingVisibility();
        this.parkingHelper.updateSelection();
        // Runs last, so ready callbacks see the layers already updated for this camera position.
        runReadyCallbacks();
    }

    @Override
    public void setMapStyle(MapScreen.MapStyle style) {
        // Stored at once, so getMapStyle and StyleReloadCallback see the new style even before the
        // options load answers.
        this.mapStyle = style;
        WeakReference weakReference = new WeakReference<>(this);
        UserOptionsLoader.instance.load(new MapStyleUpdater(weakReference, style));
    }

    @Override
    public void setPointTapHandler(Point point, Function0<Boolean> tapCallback) {
        // A valid placemark is moved to the new point, and an invalid or missing one is replaced
        // by a new placemark with the default tap listener. A null point removes the placemark.
        // The callback is stored in every case, including null.
        FinishAreaOverlay overlay = this.finishAreaOverlay;
        if (point != null) {
            PlacemarkMapObject placemarkMapObject = overlay.placemark;
            if (placemarkMapObject == null || !placemarkMapObject.isValid()) {
                ImageProvider fromResource = ImageProvider.fromResource(overlay.mapView.getContext(), R.drawable.map_location_point_white);
                MapObjectCollection layer = overlay.getFinishAreaLayer();
                PlacemarkMapObject addPlacemark = layer.addPlacemark(point, fromResource);
                addPlacemark.addTapListener(overlay.defaultTapListener);
                overlay.placemark = addPlacemark;
            } else {
                PlacemarkMapObject placemarkMapObject2 = overlay.placemark;
                if (placemarkMapObject2 != null) {
                    placemarkMapObject2.setGeometry(point);
                }
            }
        } else {
            PlacemarkMapObject oldPlacemark = overlay.placemark;
            if (oldPlacemark != null) {
                ViewUtilsKt.removeSafely(oldPlacemark);
            }
            overlay.placemark = null;
        }
        overlay.defaultTapCallback = tapCallback;
    }

    @Override
    public void setPolygonTapHandler(Polygon polygon, Function0<Boolean> tapCallback) {
        // Mirrors setPointTapHandler for the finish-area polygon. A new polygon gets the
        // ZoneColors colour for both fill and stroke and a 2.0 stroke width, and a null polygon
        // removes it.
        FinishAreaOverlay overlay = this.finishAreaOverlay;
        if (polygon != null) {
            PolygonMapObject polygonMapObject = overlay.polygon;
            if (polygonMapObject == null || !polygonMapObject.isValid()) {
                PolygonMapObject addPolygon = overlay.getFinishAreaLayer().addPolygon(polygon);
                addPolygon.setFillColor(ZoneColors.getColor());
                addPolygon.setStrokeColor(ZoneColors.getColor());
                addPolygon.setStrokeWidth(2.0f);
                addPolygon.addTapListener(overlay.finishTapListener);
                overlay.polygon = addPolygon;
            } else {
                PolygonMapObject polygonMapObject2 = overlay.polygon;
                if (polygonMapObject2 != null) {
                    polygonMapObject2.setGeometry(polygon);
                }
            }
        } else {
            PolygonMapObject oldPolygon = overlay.polygon;
            if (oldPolygon != null) {
                ViewUtilsKt.removeSafely(oldPolygon);
            }
            overlay.polygon = null;
        }
        overlay.finishTapCallback = tapCallback;
    }

    @Override
    public void onFocusChanged() {
        CarMapController carMapController = this.mapControllerRef;
        // The flag stops repeated focus changes before the next onMapStart from loading the car
        // area and redrawing the routes more than once.
        if (!carMapController.pendingRefresh) {
            carMapController.pendingRefresh = true;
            WelleDexLoader.INSTANCE.loadCurrentCarArea(false, HideLayerCallback.INSTANCE);
            // Redraws routes for the last loaded cars on the parking drawer, passing true.
            carMapController.drawRoutes(carMapController.lastCars, carMapController.getParkingDrawer(), true);
        }
    }

    public final void showCities() {
        this.cityModeActive = false;
        // Unlike refreshLayers, this sets drawer visibility right away instead of waiting for the
        // next camera refresh.
        this.mapController.setDrawersVisible(!getShowCities());
    }

    public final void hideCities() {
        this.cityModeActive = true;
        // Hides the drawers whatever getShowCities says, and refreshLayers will not show them
        // again until showCities.
        this.mapController.setDrawersVisible(false);
    }

    @Override
    public boolean isMapReady() {
        // A null or empty car-area list means not ready. For example, areas whose styles are
        // [false, true] give true at the second item, and [false] gives false.
        List iterable = this.mapController.lastCars;
        if (iterable == null) {
            iterable = EmptyList.INSTANCE;
        }
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Ready once a switchable (parking) area is among the loaded ones.
            if (((CarAreaItem) it.next()).style.switchable) {
                return true;
            }
        }
        return false;
    }

    /** What waits for the map to be ready (setOnReady): run once, on the first refresh that finds it ready. */
    public final java.util.List<Function0<kotlin.Unit>> readyCallbacks = new java.util.ArrayList<>();

    @Override
    public void setOnReady(Function0<kotlin.Unit> callback) {
        this.readyCallbacks.add(callback);
        runReadyCallbacks();
    }

    @Override
    public void removeOnReady(Function0<kotlin.Unit> callback) {
        // Removes one matching registration. If the same callback was added twice, the other copy
        // still runs.
        this.readyCallbacks.remove(callback);
    }

    private void runReadyCallbacks() {
        if (!this.readyCallbacks.isEmpty() && isMapReady()) {
            // Copies the callbacks and clears the list before invoking them, so each runs once and
            // a callback that calls setOnReady or removeOnReady does not change the list being
            // iterated.
            List<Function0<kotlin.Unit>> ready = new java.util.ArrayList<>(this.readyCallbacks);
            this.readyCallbacks.clear();
            for (Function0<kotlin.Unit> callback : ready) {
                callback.invoke();
            }
        }
    }

    /** Draws the map's layers again for the current camera. */
    @Override
    public void invalidateMap() {
        refreshLayers(getMap().getCameraPosition());
    }

    /** Shows the car's pin again with its new state. */
    @Override
    public void refreshCar(com.yandex.mobile.drive.model.entity.Car car) {
        showCar(car);
    }

    /** Counts show and hide requests, so a load started before the latest one is ignored. */
    private int overlayRequest;

    /** While the parking zones are toggled on, the map shows them, loaded as the zones panel loads them (its first vehicle type's). */
    public final void showOverlay() {
        // Each show takes a new request number, and hideOverlay or a later showOverlay bumps the
        // counter.
        final int request = ++this.overlayRequest;
        WelleDexLoader.INSTANCE.loadWelleDex(false, areas -> {
            // For example, showOverlay takes request 1 and hideOverlay bumps the counter to 2
            // before the load returns, so 1 != 2 and nothing is drawn. An empty result is also
            // ignored.
            if (request == this.overlayRequest && !areas.isEmpty()) {
                this.parkingHelper.showAreas(areas.get(0));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void hideOverlay() {
        // Bumping the counter makes any showOverlay load still in flight discard its result after
        // the layers are cleared here.
        this.overlayRequest++;
        this.parkingHelper.clearLayers();
    }

    /** While the fuel stations are shown, the parking polygons step back so the station markers stand alone. */
    public final void showStationsLayer() {
        getParkingLayer().setVisible(false);
    }

    public final void hideStationsLayer() {
        // Undoes showStationsLayer by making the parking layer visible again.
        getParkingLayer().setVisible(true);
    }

    @Override
    public void finishLoading() {
        // Marks the car layer as loaded in the layers holder passed up through the CarMapView
        // constructor.
        this.layersHolder.carLayer.markLoaded();
    }
}
