/*
 * Map view that shows cars, clusters, stations, route places and the user's location marker, and
 * moves the camera for the screens built on it. Car filters, selection and layer toggles all end
 * in getParameters, which packs the view corners (widened by 50 dp), zoom, filters and selection
 * into a ScreenQuad for the MapLayersController. Heavier work, such as car searches and layer
 * updates, goes as numbered messages on that controller's handler. Camera moves come back through
 * onCameraPositionChanged, which enforces zoomLimit, refreshes layers and notifies the registered
 * callbacks. setupMap has to run before camera and input events reach this view, and it also
 * creates the detector behind the one-finger zoom in dispatchTouchEvent.
 */
package app.cards;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.model.map.MarkedRoute;
import com.yandex.runtime.image.ImageProvider;

import app.Dimens;
import app.location.LocationMarker;
import app.cars.map.ConsumingTapListener;
import app.cars.map.SwipeGestureTracker;
import app.cars.map.WorldMask;
import app.map.marker.PlaceProvider;
import app.map.pins.CarPinController;
import app.map.pins.ClusterTapListener;
import app.map.pins.MapLayers;
import app.map.pins.MapLayersController;
import app.map.pins.StationTapListener;
import app.welledex.model.OnlineStatus;
import app.keys.ScreenQuad;
import app.offer.order.RouteController;
import app.drive.common.ColorRes;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

/**
 * This view is its own camera, input and car-tap listener; setupMap registers it for the first two
 * with the map.
 */
public abstract class CarMapView extends MapView implements MapScreen, CameraListener, InputListener, CarPinController.CarTapListener {
    /**
     * Property references for userLayer (index 0) and outdatedLayer (index 1), filled in by the
     * static block. The getters read their slot, but the value comes from the lazy delegates.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Last padding passed to setPadding, in pixels; onLayout reapplies it so the focus rectangle
     * follows size changes.
     */
    public float focusLeft;
    public float focusTop;
    public float focusRight;
    public float focusBottom;
    /**
     * Car passed to the last updateCars call; getParameters puts its id into every ScreenQuad it
     * builds.
     */
    public Car lastCar;
    /**
     * Lowest zoom allowed, or null for no limit; onCameraPositionChanged enforces it.
     */
    public Float zoomLimit;
    public Car selectedCar;
    /**
     * Raw flag; getShowCities also requires the zoom to be below satelliteZoom.
     */
    public boolean showCities;
    public boolean showStations;
    public boolean showPersonalCarsOnly;
    /**
     * Child collection of the user layer that holds route place marks; getPlacesLayer recreates it
     * when it is no longer valid.
     */
    public MapObjectCollection placesCollection;
    /**
     * Set by saveCameraPosition and read by restoreCameraPosition and getSavedTarget; null when
     * nothing is saved.
     */
    public CameraPosition savedCameraPosition;
    /**
     * Once true, loadCarTarget sends no request and CarCallback no longer moves the camera.
     */
    public boolean initialFocusDone;
    /**
     * Null until setupMap runs; dispatchTouchEvent skips the double-tap zoom while it is null.
     */
    public TapGestureDetector tapGestureDetector;
    public final MapLayers layersHolder;
    public final RouteController routeController;
    /**
     * When false, setZoom does nothing and dispatchTouchEvent passes every touch straight to the
     * map.
     */
    public boolean zoomEnabled;
    public boolean moveEnabled;
    /**
     * Copy-on-write, so callbacks can add or remove themselves while onCameraPositionChanged
     * iterates a snapshot; addIfAbsent keeps each callback only once.
     */
    public final CopyOnWriteArrayList<MapScreen.CameraMoveCallback> cameraListeners;
    /**
     * getShowCities reports false at this zoom and above; the default is 6.5.
     */
    public float satelliteZoom;
    /**
     * Weak, so the map does not keep the listener reachable; onMapTap skips the call once the
     * listener is gone.
     */
    public WeakReference<MapScreen.MapTapListener> mapTapListenerRef;
    /**
     * Creates the user layer through LayerProvider kind 1 on the first getUserLayer call, with no
     * thread-safety mode.
     */
    public final Lazy userLayerDelegate;
    /**
     * Draws the user's position and direction in a z-index 12 collection inside the user layer.
     */
    public final LocationMarker locationMarker;
    /**
     * LayerProvider kind 0; built on the first getOutdatedLayer call, which WorldMask makes
     * through its map reference.
     */
    public final Lazy outdatedLayerDelegate;
    public boolean showCars;
    public boolean showBubbles;
    /**
     * dispatchTouchEvent applies any zoom this returns and cancels the map's own gesture; a null
     * result means no change.
     */
    public final SwipeGestureTracker swipeTracker;
    /**
     * Its enabled flag records whether the world polygon is drawn; showOutdatedLayer and
     * clearOutdatedLayer are the only methods here that flip it.
     */
    public final WorldMask outdatedArea;
    /**
     * Receives every ScreenQuad and layer update; its handler carries the queued requests.
     */
    public final MapLayersController carManager;
    /**
     * Placemarks added by showPlaces; each call clears them together with the places layer.
     */
    public ArrayList<PlacemarkMapObject> placeMarks;
    public Function1<? super Car, Unit> onCarTapped;
    public Function1<? super CarList.Cluster, Unit> onClusterTapped;
    /**
     * Icon cache keyed by place category. The first place of a category decides the icon that
     * later places of that category get.
     */
    public final HashMap<String, ImageProvider> placeProviders;
    /**
     * Set by setHiddenIds and sent in each ScreenQuad.
     */
    public Set<Long> activeFilters;
    public Set<String> visibleClasses;
    public OnlineStatus visibilityMode;

    /**
     * Receives the route bounds from RouteController. It frames them when present; otherwise it
     * clears the padding and moves to the user's location. Either way the completion runs once the
     * move is done, or at once if no location is known.
     */
    public static final class BoundsCallback extends Lambda<Unit> implements Function1<BoundingBox, Unit> {
        public final CarMapView mapView;
        public final Function0 completion;

        public BoundsCallback(CarMapView carMapView, Function0 function0) {
            super(1);
            this.mapView = carMapView;
            this.completion = function0;
        }

        @Override
        public Unit invoke(BoundingBox boundingBox) {
            BoundingBox boundingBox2 = boundingBox;
            if (boundingBox2 != null) {
                ((MapScreen) this.mapView).moveToBox(boundingBox2, true, this.completion);
            } else {
                // The padding is cleared first, so the user's location ends up centered on the
                // whole view rather than inside an old focus area.
                this.mapView.resetPadding();
                this.mapView.moveToUserLocation(this.completion);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Answer to the point-car request from loadCarTarget. The first time a car with a location
     * arrives, it frames that car together with the user's point. A null car, a car without a
     * point, or a focus already done changes nothing.
     */
    public static final class CarCallback extends Lambda<Unit> implements Function1<Car, Unit> {
        public final Point target;
        public final CarMapView mapView;

        public CarCallback(Point point, CarMapView carMapView) {
            super(1);
            this.target = point;
            this.mapView = carMapView;
        }

        @Override
        public Unit invoke(Car car) {
            Point point;
            Car car2 = car;
            if (!(car2 == null || (point = car2.getPoint()) == null || this.mapView.initialFocusDone)) {
                // Set before framing, so a later answer cannot move the camera again.
                this.mapView.initialFocusDone = true;
                CarMapView.access$fitBetween(this.mapView, point, this.target);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference1Impl propertyReference1 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarMapView.class), "userLayer", "getUserLayer()Lcom/yandex/mapkit/map/MapObjectCollection;");
        Reflection.property1(propertyReference1);
        kPropertyArr[0] = propertyReference1;
        PropertyReference1Impl propertyReference12 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarMapView.class), "outdatedLayer", "getOutdatedLayer()Lcom/yandex/mapkit/map/MapObjectCollection;");
        Reflection.property1(propertyReference12);
        kPropertyArr[1] = propertyReference12;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Passes no attribute set; mask bit 2 tells the defaults constructor to use null for it.
     */
    public CarMapView(Context context, MapLayers mapLayers) {
        this(context, (AttributeSet) null, mapLayers, 2, (DefaultConstructorMarker) null);
    }

    /**
     * Static entry through which CarCallback and CarTapCameraMover reach fitBetween.
     */
    public static final void access$fitBetween(CarMapView carMapView, Point point, Point point2) {
        carMapView.fitBetween(point, point2);
    }

    /**
     * Posted to the view's queue, so the work runs on the UI thread whatever thread the caller is
     * on. Equal padding goes on all sides, then the box is built from per-axis minimum and
     * maximum, so the order of the points does not matter. Example: (10, 20) and (12, 15) give
     * south-west (10, 15) and north-east (12, 20).
     */
    public final void fitBetween(Point first, Point second) {
        post(new Runnable() {
            @Override
            public final void run() {
                float padding = Dimens.mapPadding;
                CarMapView.this.setPadding(padding, padding, padding, padding);
                Point southWest = new Point(Math.min(first.getLatitude(), second.getLatitude()), Math.min(first.getLongitude(), second.getLongitude()));
                Point northEast = new Point(Math.max(first.getLatitude(), second.getLatitude()), Math.max(first.getLongitude(), second.getLongitude()));
                // The move is animated and nothing waits for it.
                CarMapView.this.moveToBox(new BoundingBox(southWest, northEast), true, app.ui.util.NoOpAction.noOpAction);
            }
        });
    }

    /**
     * Returns the places collection. It creates a new child of the user layer at z-index 8 when
     * none exists or the old one is no longer valid, so callers always get a fresh layer after the
     * map drops the old one.
     */
    private final MapObjectCollection getPlacesLayer() {
        MapObject mapObject = this.placesCollection;
        if (mapObject == null || mapObject == null || !mapObject.isValid()) {
            this.placesCollection = getUserLayer().addCollection();
            MapObject mapObject2 = this.placesCollection;
            if (mapObject2 != null) {
                mapObject2.setZIndex(8.0f);
            }
        }
        return this.placesCollection;
    }

    /**
     * Builds the request sent to the layer manager. The corners are the view corners pushed 50 dp
     * outward, so pins just past the edges are included. Example: on a 1080×1920 view where 50 dp
     * is 150 px, the screen points (-150,-150), (1230,-150), (1230,2070) and (-150,2070) are
     * converted in top-left, top-right, bottom-right, bottom-left order. The selected car is
     * included only while selectionShown is true.
     */
    private final ScreenQuad getParameters() {
        float inset = Dimens.dpToPx(50);
        float outside = -inset;
        Point worldTopLeft = screenToWorld(new ScreenPoint(outside, outside));
        Point worldTopRight = screenToWorld(new ScreenPoint(((float) getMeasuredWidth()) + inset, outside));
        Point worldBottomRight = screenToWorld(new ScreenPoint(((float) getMeasuredWidth()) + inset, ((float) getMeasuredHeight()) + inset));
        Point worldBottomLeft = screenToWorld(new ScreenPoint(outside, ((float) getMeasuredHeight()) + inset));
        float zoom = getMap().getCameraPosition().getZoom();
        ShortCar car = this.lastCar;
        String carId = car != null ? car.getId() : null;
        return new ScreenQuad(worldTopLeft, worldTopRight, worldBottomRight, worldBottomLeft, zoom, this.activeFilters, this.selectionShown ? getSelectedCar() : null, this.visibleClasses, this.visibilityMode, carId, getShowPersonalCarsOnly());
    }

    /**
     * Midpoint of the two corners; for example, (0,100)–(400,900) gives (200,500).
     */
    public final ScreenPoint centerOf(ScreenRect screenRect) {
        return new ScreenPoint((screenRect.getTopLeft().getX() + screenRect.getBottomRight().getX()) / ((float) 2), (screenRect.getTopLeft().getY() + screenRect.getBottomRight().getY()) / ((float) 2));
    }

    /**
     * Rebinds the manager to this view, sends fresh parameters, then shows the places layer only
     * at or above placesMinZoom. The given position decides only that visibility; getParameters
     * reads the zoom from the map itself.
     */
    public void refreshLayers(CameraPosition cameraPosition) {
        MapLayersController manager = getManager();
        ScreenQuad parameters = getParameters();
        manager.updateForMap(this);
        manager.sendParams(parameters);
        MapObject placesLayer = getPlacesLayer();
        if (placesLayer != null) {
            // Example: with placesMinZoom 14, zoom 13.9 hides the places and zoom 14 shows them.
            placesLayer.setVisible(cameraPosition.getZoom() >= this.layersHolder.placesMinZoom);
        }
    }

    @Override
    public MapObject findMapObject(Point point) {
        return null;
    }

    @Override
    public void onMapLongTap(Map map, Point point) {
    }

    public final void setSatelliteZoom(float zoom) {
        this.satelliteZoom = zoom;
    }

    /**
     * Stores the direction on the marker before it redraws; setLocationVisible shows the arrow
     * only while a direction is set.
     */
    public void setDirection(float direction) {
        LocationMarker locationMarker = this.locationMarker;
        locationMarker.updateDirection(locationMarker.direction = Float.valueOf(direction));
    }

    @Override
    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
        getMap().setZoomGesturesEnabled(enabled);
        getMap().setFastTapEnabled(enabled);
    }

    @Override
    public boolean checkDistance(Point point, Point point2, long limit) {
        return this.routeController.showWalkRoute(point, point2, limit);
    }

    @Override
    public boolean checkDistanceWithRadius(Point point, Point point2, Double radius, long limit) {
        return this.routeController.showDriveRoute(point, point2, radius, limit);
    }

    @Override
    public void findCar(String number, Function2<? super Car, ? super Boolean, Unit> function2) {
        getManager().findCarByNumber(number, function2);
    }

    /**
     * Queues a clusters request for the current view. Nothing is sent while the manager has no
     * handler.
     */
    @Override
    public void findCarsInView(Function2<? super List<Car>, ? super List<? extends Point>, Unit> function2) {
        MapLayersController manager = getManager();
        ScreenQuad parameters = getParameters();
        Handler handler = manager.handler;
        if (handler != null) {
            MapLayersController.ClustersCallback clustersCallback = new MapLayersController.ClustersCallback(parameters, function2);
            // A still-pending request of the same code is dropped first, so only the latest view
            // gets looked up.
            handler.removeMessages(900);
            handler.sendMessage(handler.obtainMessage(900, clustersCallback));
        }
    }

    @Override
    public void focusOn(Point point, Function0<Unit> function0) {
        if (point != null) {
            moveToBox(ViewUtilsKt.toBoundingBox(point), true, function0);
        }
    }

    @Override
    public void focusOnObject(MapObject mapObject, Point point) {
        if (!(mapObject instanceof PlacemarkMapObject)) {
            mapObject = null;
        }
        PlacemarkMapObject placemarkMapObject = (PlacemarkMapObject) mapObject;
        Point geometry;
        if (placemarkMapObject == null || (geometry = placemarkMapObject.getGeometry()) == null) {
            geometry = point;
        }
        moveTo(geometry, Float.valueOf(12.0f), true, app.ui.util.NoOpAction.noOpAction);
    }

    @Override
    public void onStatusChanged(boolean flag, String text) {
    }

    @Override
    public boolean isReady() {
        return this.layersHolder.carLayer.isCollectionValid();
    }

    @Override
    public void showPlaces(List<MarkedRoute.Mark.Place> list) {
        MapObjectCollection placesLayer = getPlacesLayer();
        if (placesLayer != null) {
            placesLayer.clear();
        }
        this.placeMarks.clear();
        if (list != null) {
            for (MarkedRoute.Mark.Place place : list) {
                Point point = place.getPoint();
                if (point != null) {
                    // Reuses the cached icon for the category and builds one from this place only
                    // on a cache miss.
                    ImageProvider imageProvider = this.placeProviders.get(place.getCategory());
                    if (imageProvider == null) {
                        imageProvider = new PlaceProvider(place);
                    }
                    this.placeProviders.put(place.getCategory(), imageProvider);
                    MapObjectCollection placesLayer2 = getPlacesLayer();
                    if (placesLayer2 != null) {
                        PlacemarkMapObject addPlacemark = placesLayer2.addPlacemark(point, imageProvider);
                        if (addPlacemark != null) {
                            this.placeMarks.add(addPlacemark);
                        }
                    }
                }
            }
        }
        // Refreshes layers so the new places layer's visibility matches the current zoom.
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    @Override
    public void setHiddenIds(Set<Long> set) {
        if (!Intrinsics.areEqual(this.activeFilters, set)) {
            this.activeFilters = set;
            refreshParameters();
        }
    }

    /**
     * Null until the location marker has valid placemarks; otherwise the screen position of its
     * last point.
     */
    public ScreenPoint getUserLocationOnScreen() {
        LocationMarker locationMarker = this.locationMarker;
        if (locationMarker.hasValidPlacemarks()) {
            return worldToScreen(locationMarker.lastPoint);
        }
        return null;
    }

    @Override
    public boolean isMapReady() {
        return false;
    }

    @Override
    public MapObject findMarkerAt(Point point) {
        return null;
    }

    @Override
    public void setPointTapHandler(Point point, Function0<Boolean> function0) {
    }

    @Override
    public void setPolygonTapHandler(Polygon polygon, Function0<Boolean> function0) {
    }

    @Override
    public void onCarTap(CarPinController carPinController, Car car) {
        getOnCarTapped().invoke(car);
    }

    @Override
    public void onClusterTap(ClusterTapListener clusterTapListener, CarList.Cluster cluster) {
        getOnClusterTapped().invoke(cluster);
    }

    @Override
    public void setMoveEnabled(boolean enabled) {
        this.moveEnabled = enabled;
        getMap().setRotateGesturesEnabled(enabled);
        getMap().setScrollGesturesEnabled(enabled);
    }

    @Override
    public void setOnCarTapped(Function1<? super Car, Unit> function1) {
        this.onCarTapped = function1;
    }

    @Override
    public void setOnClusterTapped(Function1<? super CarList.Cluster, Unit> function1) {
        this.onClusterTapped = function1;
    }

    @Override
    public void setSelectedCar(Car car) {
        this.selectedCar = car;
        refreshParameters();
    }

    /**
     * Refreshes layers with the current camera position, so the change shows without waiting for a
     * camera move; the same holds for the other show setters below that call refreshLayers.
     */
    public void setShowBubbles(boolean show) {
        this.showBubbles = show;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    public void setShowCars(boolean show) {
        this.showCars = show;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    @Override
    public void setShowCities(boolean show) {
        this.showCities = show;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    /**
     * Only parameters are resent; the flag reaches the manager through ScreenQuad.
     */
    public void setShowPersonalCarsOnly(boolean show) {
        this.showPersonalCarsOnly = show;
        refreshParameters();
    }

    public void setShowStations(boolean show) {
        this.showStations = show;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    /**
     * Ignored while zoom is disabled. Otherwise it keeps target, azimuth and tilt, jumps without
     * animation, and refreshes layers at once with the new position.
     */
    public void setZoom(float zoom) {
        if (getZoomEnabled()) {
            CameraPosition cameraPosition = getMap().getCameraPosition();
            CameraPosition cameraPosition2 = new CameraPosition(cameraPosition.getTarget(), zoom, cameraPosition.getAzimuth(), cameraPosition.getTilt());
            getMap().move(cameraPosition2);
            refreshLayers(cameraPosition2);
        }
    }

    /**
     * Takes effect only at the next camera change.
     */
    public void setZoomLimit(Float zoomLimit) {
        this.zoomLimit = zoomLimit;
    }

    /**
     * The flag is stored even before placemarks exist. With valid placemarks, the position mark
     * follows it directly, while the arrow also needs a direction from setDirection.
     */
    public void setLocationVisible(boolean visible) {
        LocationMarker locationMarker = this.locationMarker;
        locationMarker.visible = visible;
        if (locationMarker.hasValidPlacemarks()) {
            MapObject mapObject = locationMarker.locationPlacemark;
            if (mapObject != null) {
                mapObject.setVisible(visible);
            }
            MapObject mapObject2 = locationMarker.arrowPlacemark;
            if (mapObject2 != null) {
                mapObject2.setVisible(visible && locationMarker.direction != null);
            }
        }
    }

    /**
     * initialFocusDone is set first, so neither loadCarTarget nor a CarCallback answer moves the
     * camera after the route framing takes over.
     */
    public void afterMapReady(Function0<Unit> function0) {
        this.initialFocusDone = true;
        RouteController routeController = this.routeController;
        // Callers that want no completion pass null (the default of the interface's callers).
        BoundsCallback boundsCallback = new BoundsCallback(this, function0 != null ? function0 : app.offer.order.NoOpAction.instance);
        // Runs at once if the route bounds are known, otherwise when they arrive
        if (routeController.boundsReady) {
            boundsCallback.invoke(routeController.routesBounds);
        } else {
            routeController.boundsListeners.add(boundsCallback);
        }
    }

    @Override
    public void refreshParameters() {
        getManager().sendParams(getParameters());
    }

    @Override
    public void addListener(MapScreen.CameraMoveCallback cameraMoveCallback) {
        this.cameraListeners.addIfAbsent(cameraMoveCallback);
    }

    /**
     * Fades the map surface from opaque white to white_trans. The background is then removed
     * when the animation ends.
     */
    @Override
    public void animateBackground() {
        // Only the first child is considered, and only when it is a SurfaceView; otherwise nothing
        // animates.
        Object firstChild = kotlin.sequences.SequencesKt.firstOrNull(ViewUtilsKt.children(this));
        if (!(firstChild instanceof SurfaceView)) {
            firstChild = null;
        }
        SurfaceView surfaceView = (SurfaceView) firstChild;
        if (surfaceView != null) {
            // ofArgb interpolates each color channel, so the surface passes through in-between
            // colors.
            ValueAnimator ofArgb = ValueAnimator.ofArgb(new int[]{Color.WHITE, ViewUtilsKt.getColor(getContext(), ColorRes.white_trans)});
            ofArgb.addUpdateListener(new ColorUpdateListener(surfaceView));
            // The reset listener removes the background once the fade ends, so the last animated
            // color is not kept.
            ofArgb.addListener(new BackgroundResetListener(surfaceView));
            ofArgb.start();
        }
    }

    @Override
    public void clearCars() {
        List list = EmptyList.INSTANCE;
        Set set = EmptySet.INSTANCE;
        updateCars(list, list, set, true, null);
    }

    @Override
    public void clearOutdatedLayer() {
        WorldMask worldMask = this.outdatedArea;
        if (worldMask.enabled) {
            MapScreen mapScreen = worldMask.mapRef.get();
            if (mapScreen != null) {
                MapObjectCollection outdatedLayer = mapScreen.getOutdatedLayer();
                if (outdatedLayer != null) {
                    outdatedLayer.clear();
                }
            }
            worldMask.enabled = false;
        }
    }

    @Override
    public void clearSavedCameraPosition() {
        this.savedCameraPosition = null;
    }

    @Override
    public MapLayersController getManager() {
        return this.carManager;
    }

    @Override
    public Map getMapKitMap() {
        return getMap();
    }

    /**
     * Null when no listener is set or the listener has been collected.
     */
    public MapScreen.MapTapListener getMapTapListener() {
        return this.mapTapListenerRef.get();
    }

    public boolean getMoveEnabled() {
        return this.moveEnabled;
    }

    public Function1<Car, Unit> getOnCarTapped() {
        return (Function1<Car, Unit>) this.onCarTapped;
    }

    public Function1<CarList.Cluster, Unit> getOnClusterTapped() {
        return (Function1<CarList.Cluster, Unit>) this.onClusterTapped;
    }

    @Override
    public MapObjectCollection getOutdatedLayer() {
        Lazy lazy = this.outdatedLayerDelegate;
        KProperty kProperty = delegatedProperties[1];
        return (MapObjectCollection) lazy.getValue();
    }

    public final float getSatelliteZoom() {
        return this.satelliteZoom;
    }

    /**
     * Null when no position is saved.
     */
    public Point getSavedTarget() {
        CameraPosition cameraPosition = this.savedCameraPosition;
        if (cameraPosition != null) {
            return cameraPosition.getTarget();
        }
        return null;
    }

    public Car getSelectedCar() {
        return this.selectedCar;
    }

    @Override
    public boolean getShowBubbles() {
        return this.showBubbles;
    }

    @Override
    public boolean getShowCars() {
        return this.showCars;
    }

    @Override
    public boolean getShowCities() {
        return this.showCities && getZoom() < this.satelliteZoom;
    }

    public boolean getShowPersonalCarsOnly() {
        return this.showPersonalCarsOnly;
    }

    @Override
    public boolean getShowStations() {
        return this.showStations;
    }

    @Override
    public Point getTarget() {
        CameraPosition cameraPosition = getMap().getCameraPosition();
        Point target = cameraPosition.getTarget();
        return target;
    }

    @Override
    public MapObjectCollection getUserLayer() {
        Lazy lazy = this.userLayerDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (MapObjectCollection) lazy.getValue();
    }

    @Override
    public MapView getViewForMap() {
        return this;
    }

    @Override
    public float getZoom() {
        CameraPosition cameraPosition = getMap().getCameraPosition();
        return cameraPosition.getZoom();
    }

    public boolean getZoomEnabled() {
        return this.zoomEnabled;
    }

    public Float getZoomLimit() {
        return this.zoomLimit;
    }

    /**
     * A null point or zoom only runs the completion (null: none, as most callers pass). Azimuth and tilt are reset to 0. When
     * animated, the completion waits for the 0.2 s move to finish; otherwise it runs right after
     * the jump.
     */
    @Override
    public void moveTo(Point point, Float zoom, boolean animated, Function0<Unit> function0) {
        // Callers that wait for nothing pass null (moveToBox, afterMapReady): the completion is a no-op then.
        if (function0 == null) {
            function0 = app.ui.util.NoOpAction.noOpAction;
        }
        if (point == null || zoom == null) {
            if (function0 != null) {
                function0.invoke();
            }
        } else if (animated) {
            getMap().move(new CameraPosition(point, zoom.floatValue(), 0.0f, 0.0f), new Animation(Animation.Type.SMOOTH, 0.2f), new MoveFinishedCallback(function0));
        } else {
            getMap().move(new CameraPosition(point, zoom.floatValue(), 0.0f, 0.0f));
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public void moveToBox(BoundingBox boundingBox, boolean animated, Function0<Unit> function0) {
        if (boundingBox != null) {
            CameraPosition cameraPosition = getMap().getCameraPosition();
            getMap().move(new CameraPosition(cameraPosition.getTarget(), cameraPosition.getZoom(), 0.0f, 0.0f));
            CameraPosition cameraPosition2 = getMap().cameraPosition(boundingBox);
            getMap().move(cameraPosition);
            moveTo(cameraPosition2.getTarget(), Float.valueOf(cameraPosition2.getZoom()), animated, function0);
        }
    }

    @Override
    public void moveToLocation(Location location) {
        this.locationMarker.updatePosition(location);
    }

    public void moveToUserLocation(Function0<Unit> function0) {
        // Keeps the current zoom. With no known location yet, moveTo only runs the completion.
        moveTo(this.locationMarker.lastPoint, Float.valueOf(getZoom()), true, (Function0) function0);
    }

    @Override
    public void onMapIdle() {
    }

    @Override
    public void onMapStart() {
    }

    @Override
    public void onMapTap(Map map, Point point) {
        MapScreen.MapTapListener mapTapListener = getMapTapListener();
        if (mapTapListener != null) {
            mapTapListener.onTap(this);
        }
    }

    @Override
    public void removeListener(MapScreen.CameraMoveCallback cameraMoveCallback) {
        this.cameraListeners.remove(cameraMoveCallback);
    }

    @Override
    public void resetPadding() {
        setPadding(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void restoreCameraPosition() {
        CameraPosition cameraPosition = this.savedCameraPosition;
        Point target = cameraPosition != null ? cameraPosition.getTarget() : null;
        CameraPosition cameraPosition2 = this.savedCameraPosition;
        moveTo(target, cameraPosition2 != null ? Float.valueOf(cameraPosition2.getZoom()) : null, true, app.ui.util.NoOpAction.noOpAction);
    }

    @Override
    public void saveCameraPosition() {
        this.savedCameraPosition = getMap().getCameraPosition();
    }

    @Override
    public void setMapTapListener(MapScreen.MapTapListener mapTapListener) {
        if (mapTapListener != null) {
            this.mapTapListenerRef = new WeakReference<>(mapTapListener);
        } else {
            this.mapTapListenerRef.clear();
        }
    }

    @Override
    public void setPadding(float left, float top, float right, float bottom) {
        this.focusLeft = left;
        this.focusTop = top;
        this.focusRight = right;
        this.focusBottom = bottom;
        if (getMeasuredHeight() != 0 && getMeasuredWidth() != 0) {
            try {
                ScreenRect screenRect = new ScreenRect(new ScreenPoint(left, top), new ScreenPoint(((float) getMeasuredWidth()) - right, ((float) getMeasuredHeight()) - bottom));
                ScreenRect focusRect = getFocusRect();
                CameraPosition cameraPosition2 = null;
                ScreenPoint center;
                // Once a focus rect exists, the new rect's center is used and becomes the zoom
                // focus. Before that, the view center is used and the zoom focus is cleared.
                // Example: a 1000×2000 view with top padding 200 gives the rect
                // (0,200)–(1000,2000) and the center (500,1100).
                if (focusRect != null) {
                    center = centerOf(screenRect);
                    setZoomFocusPoint(center);
                } else {
                    center = new ScreenPoint(((float) getMeasuredWidth()) / 2.0f, ((float) getMeasuredHeight()) / 2.0f);
                    setZoomFocusPoint(null);
                }
                // Keep the point that was in the middle of the old focus area in the middle of the new one
                Point screenToWorld = screenToWorld(center);
                CameraPosition cameraPosition = getMap().getCameraPosition();
                if (screenToWorld != null) {
                    cameraPosition2 = new CameraPosition(screenToWorld, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt());
                }
                // The rect is set before the move, so the new target lands at the new focus
                // center.
                setFocusRect(screenRect);
                if (cameraPosition2 != null) {
                    getMap().move(cameraPosition2);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void setupMap() {
        // Sets the default style and jumps to a fixed start point at the current zoom. It enables
        // rotation, disables tilt and 3D models, registers this view as camera and input listener,
        // and builds the double-tap zoom detector.
        setMapStyle(MapScreen.MapStyle.Default);
        moveTo(new Point(55.751244d, 37.618423d), Float.valueOf(getZoom()), false, app.ui.util.NoOpAction.noOpAction);
        getMap().setRotateGesturesEnabled(true);
        getMap().setTiltGesturesEnabled(false);
        getMap().setModelsEnabled(false);
        getMap().addCameraListener(this);
        getMap().addInputListener(this);
        // Weak, so the binder does not keep this view reachable.
        WeakReference weakReference = new WeakReference<>(this);
        // Shared holder for the zoom at the second tap; the binder carries it, and
        // dispatchTouchEvent reads and writes it.
        Ref.ObjectRef<Float> startZoom = new Ref.ObjectRef<>();
        startZoom.element = null;
        this.tapGestureDetector = new TapGestureDetector(getContext(), new ZoomGestureBinder(startZoom, weakReference));
        // The first child, when it is a SurfaceView, is drawn as a media overlay and given a white
        // background; animateBackground later fades that background out.
        Object overlayCandidate = kotlin.sequences.SequencesKt.firstOrNull(ViewUtilsKt.children(this));
        if (!(overlayCandidate instanceof SurfaceView)) {
            overlayCandidate = null;
        }
        SurfaceView surfaceView2 = (SurfaceView) overlayCandidate;
        if (surfaceView2 != null) {
            surfaceView2.setZOrderMediaOverlay(true);
        }
        Object backgroundCandidate = kotlin.sequences.SequencesKt.firstOrNull(ViewUtilsKt.children(this));
        if (!(backgroundCandidate instanceof SurfaceView)) {
            backgroundCandidate = null;
        }
        SurfaceView surfaceView3 = (SurfaceView) backgroundCandidate;
        if (surfaceView3 != null) {
            surfaceView3.setBackgroundResource(android.R.color.white);
        }
    }

    /**
     * Before initial focus, sends a point-car request for the user's last point, replacing any
     * pending one; CarCallback then frames both. Nothing is sent without a known point or a
     * handler.
     */
    public void loadCarTarget() {
        Point point = this.locationMarker.lastPoint;
        if (!this.initialFocusDone && point != null) {
            MapLayersController manager = getManager();
            CarCallback carCallback = new CarCallback(point, this);
            Handler handler = manager.handler;
            if (handler != null) {
                handler.removeMessages(700);
                handler.sendMessage(handler.obtainMessage(700, new MapLayersController.PointCarRequest(point, carCallback)));
            }
        }
    }

    @Override
    public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
        Float zoomLimit = getZoomLimit();
        if (zoomLimit != null && cameraPosition.getZoom() < zoomLimit.floatValue()) {
            map.removeCameraListener(this);
            map.move(new CameraPosition(cameraPosition.getTarget(), zoomLimit.floatValue() + 1.0E-4f, cameraPosition.getAzimuth(), cameraPosition.getTilt()));
            map.addCameraListener(this);
        } else {
            refreshLayers(cameraPosition);
        }
        // Callbacks get the reported position in both branches, including the one below the limit.
        Iterator<MapScreen.CameraMoveCallback> it = this.cameraListeners.iterator();
        while (it.hasNext()) {
            it.next().onCameraMove(cameraPosition, cameraUpdateSource, finished);
        }
    }

    @Override
    public void onFocusChanged() {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setPadding(this.focusLeft, this.focusTop, this.focusRight, this.focusBottom);
    }

    @Override
    public void showCar(Car car) {
        MapLayersController manager = getManager();
        ScreenQuad parameters = getParameters();
        Handler handler = manager.handler;
        if (handler != null) {
            Car[] cars = {car};
            HashSet carSet = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(cars.length));
            ViewUtilsKt.toCollection(cars, carSet);
            HashSet<CarList.Cluster> clusters = new HashSet<>();
            HashSet<String> visibility = new HashSet<>();
            handler.sendMessage(handler.obtainMessage(800, new MapLayersController.CarsUpdate(parameters, carSet, clusters, visibility, false)));
        }
    }

    @Override
    public void showCarAnimated(Car car, boolean animated) {
        List list = ViewUtilsKt.listOf(car);
        List emptyList = EmptyList.INSTANCE;
        String modelId = car.getModelId();
        updateCars(list, emptyList, kotlin.collections.SetsKt.setOf(modelId == null ? "" : modelId), animated, this.lastCar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (getZoomEnabled()) {
            TapGestureDetector detector = this.tapGestureDetector;
            if (detector != null) {
                boolean consumed = false;
                // A double tap followed by a vertical drag changes the zoom
                if (motionEvent != null && motionEvent.getPointerCount() == 1) {
                    int action = motionEvent.getAction();
                    Float noZoom = null;
                    // On lift, a running drag applies its zoom once more and ends. Any other lift
                    // is kept as the previous up event for the next double-tap check.
                    if (action == MotionEvent.ACTION_UP) {
                        detector.secondTap = null;
                        if (!detector.longPressPending) {
                            detector.lastEvent = MotionEvent.obtain(motionEvent);
                        } else {
                            detector.longPressPending = false;
                            TapGestureDetector.TapListener listener = detector.listener;
                            double scaleFactor = detector.downX;
                            ZoomGestureBinder binder = (ZoomGestureBinder) listener;
                            Number startZoom = binder.startZoom.element;
                            if (startZoom != null) {
                                float floatValue = startZoom.floatValue();
                                CarMapView mapView = (CarMapView) binder.viewRef.get();
                                if (mapView != null) {
                                    // Zoom = start zoom + 4 × (scale − 1); for example, scale 0.9
                                    // from zoom 15 gives 14.6.
                                    mapView.setZoom((float) (scaleFactor - 1.0) * 4.0F + floatValue);
                                }
                            }
                            consumed = true;
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !detector.longPressPending) {
                        MotionEvent firstDown = detector.firstTap;
                        MotionEvent firstUp = detector.lastEvent;
                        boolean isDoubleTap;
                        if (firstDown != null && firstUp != null) {
                            long interval = motionEvent.getEventTime() - firstUp.getEventTime();
                            if (interval <= TapGestureDetector.DOUBLE_TAP_TIMEOUT && interval >= 40) {
                                int downDx = (int) firstDown.getX() - (int) motionEvent.getX();
                                int downDy = (int) firstDown.getY() - (int) motionEvent.getY();
                                int upDx = (int) firstUp.getX() - (int) motionEvent.getX();
                                int upDy = (int) firstUp.getY() - (int) motionEvent.getY();
                                int slop = detector.touchSlopSquared;
                                // Example: a second down 3 px right and 4 px down from both gives
                                // 9 + 16 = 25, which counts only if touchSlopSquared is above 25.
                                isDoubleTap = downDy * downDy + downDx * downDx < slop && upDy * upDy + upDx * upDx < slop;
                            } else {
                                isDoubleTap = false;
                            }
                        } else {
                            isDoubleTap = false;
                        }
                        if (!isDoubleTap) {
                            // Not a double tap, so this down starts a new tap sequence.
                            detector.firstTap = MotionEvent.obtain(motionEvent);
                        } else {
                            detector.secondTap = MotionEvent.obtain(motionEvent);
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            ((ZoomGestureBinder) detector.listener).onDoubleTap(x, y, x, y);
                            TapGestureDetector.TapListener listener = detector.listener;
                            new PointF(x, y);
                            ZoomGestureBinder binder = (ZoomGestureBinder) listener;
                            Ref.ObjectRef<Float> startZoom = binder.startZoom;
                            CarMapView mapView = (CarMapView) binder.viewRef.get();
                            // The zoom at the second tap is the base for the drag; it stays null
                            // if the view has been collected, and then no zoom is applied.
                            startZoom.element = mapView != null ? Float.valueOf(mapView.getZoom()) : noZoom;
                            consumed = true;
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && TapGestureDetector.Companion.isQuickTap(detector.secondTap, motionEvent)) {
                        detector.longPressPending = true;
                        MotionEvent firstDown = detector.firstTap;
                        // dy is the distance moved up from the first down, truncated to whole
                        // pixels; dividing by xdpi/160 converts it to dp before rounding.
                        float dy = (int) (firstDown.getY() - motionEvent.getY());
                        Resources system = Resources.getSystem();
                        // Example: dy 100 px at xdpi 320 is 50 dp. With screenHeight/4 at 500, the
                        // scale is 1 − 50/500 = 0.9 and the zoom falls by 0.4. Dragging down gives
                        // a negative dy and zooms in.
                        detector.downX = 1 - (float) Math.round(dy / (system.getDisplayMetrics().xdpi / 160)) / (detector.screenHeight / 4);
                        TapGestureDetector.TapListener listener = detector.listener;
                        double scaleFactor = detector.downX;
                        ZoomGestureBinder binder = (ZoomGestureBinder) listener;
                        Number startZoom = binder.startZoom.element;
                        if (startZoom != null) {
                            float floatValue = startZoom.floatValue();
                            CarMapView mapView = (CarMapView) binder.viewRef.get();
                            if (mapView != null) {
                                mapView.setZoom((float) (scaleFactor - 1.0) * 4.0F + floatValue);
                            }
                        }
                        consumed = true;
                    }
                }
                // A consumed event cancels the map's gesture only while a drag is running. A
                // double-tap down and the lift that ends a drag still go on to the swipe tracker
                // and the map.
                if (consumed) {
                    TapGestureDetector currentDetector = this.tapGestureDetector;
                    if (currentDetector != null && currentDetector.longPressPending) {
                        if (motionEvent != null) {
                            // The action is rewritten on the event itself before it is passed to
                            // the map.
                            motionEvent.setAction(3);
                        }
                        super.dispatchTouchEvent(motionEvent);
                        return true;
                    }
                }
            }
            // Reached only when the custom gesture did not return; a non-null result is the new
            // zoom.
            Number swipeZoom = this.swipeTracker.onTouch(motionEvent, getMeasuredWidth(), getZoom());
            if (swipeZoom != null) {
                setZoom(swipeZoom.floatValue());
                if (motionEvent != null) {
                    motionEvent.setAction(3);
                }
                super.dispatchTouchEvent(motionEvent);
                return true;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Asks the manager for a place for the car's point, replacing any pending request;
     * CarTapCameraMover then frames the answer with the car. A null car or a car without a point
     * sends nothing.
     */
    public void showCarWithMarker(Car car) {
        Point point;
        if (car != null && (point = car.getPoint()) != null) {
            MapLayersController manager = getManager();
            CarTapCameraMover cameraMover = new CarTapCameraMover(point, this);
            Handler handler = manager.handler;
            if (handler != null) {
                handler.removeMessages(1200);
                handler.sendMessage(handler.obtainMessage(1200, new MapLayersController.PointPlaceRequest(point, cameraMover)));
            }
        }
    }

    @Override
    public void showOutdatedLayer() {
        WorldMask worldMask = this.outdatedArea;
        if (!worldMask.enabled) {
            worldMask.enabled = true;
            MapScreen mapScreen = worldMask.mapRef.get();
            if (mapScreen != null) {
                MapObjectCollection outdatedLayer = mapScreen.getOutdatedLayer();
                outdatedLayer.clear();
                PolygonMapObject addPolygon = outdatedLayer.addPolygon(worldMask.worldPolygon);
                addPolygon.setStrokeWidth(0.0f);
                addPolygon.setFillColor(worldMask.fillColor);
                addPolygon.addTapListener(ConsumingTapListener.instance);
            }
        }
    }

    @Override
    public void updateStations(Collection<StationTapListener> collection, boolean force) {
        MapLayersController manager = getManager();
        MapScreen view = manager.mapRef.get();
        if (view != null) {
            // The station cluster layer is prepared on this thread before its data is queued. No message
            // is sent if the manager has lost its view.
            manager.replaceLayer(manager.layersHolder.getClusterMarkerLayer(), force, view, 10.0F);
            Handler handler = manager.handler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(1100, new MapLayersController.StationsState(collection, force)));
            }
        }
    }

    @Override
    public void updateCars(Collection<Car> collection, Collection<CarList.Cluster> collection2, Set<String> set, boolean force, Car car) {
        this.lastCar = car;
        MapLayersController manager = getManager();
        ScreenQuad parameters = getParameters();
        MapScreen view = manager.mapRef.get();
        if (view != null) {
            // Z-order: cars 11, zones and markers 10, stations 9.
            manager.replaceLayer(manager.layersHolder.getZoneLayer(), force, view, 10.0F);
            manager.replaceLayer(manager.layersHolder.getMarkerLayer(), force, view, 10.0F);
            manager.replaceLayer(manager.layersHolder.carLayer, force, view, 11.0F);
            manager.replaceLayer(manager.layersHolder.stationLayer, force, view, 9.0F);
            Handler handler = manager.handler;
            if (handler != null) {
                // Null clusters are sent as an empty list.
                Collection clusters = collection2 == null ? EmptyList.INSTANCE : collection2;
                handler.sendMessage(handler.obtainMessage(400, new MapLayersController.CarsUpdate(parameters, collection, clusters, set, force)));
            }
        }
    }

    /**
     * Defaults: zoom and move enabled, cars and bubbles shown, satellite zoom 6.5, no filters,
     * visibility Any and no-op tap handlers. The user layer delegate is assigned before
     * getUserLayer is called for the location marker's collection; swapping these steps would read
     * an unset delegate.
     */
    public CarMapView(Context context, AttributeSet attributeSet, MapLayers mapLayers) {
        super(context, attributeSet);
        this.layersHolder = mapLayers;
        this.routeController = new RouteController(this);
        this.zoomEnabled = true;
        this.moveEnabled = true;
        this.cameraListeners = new CopyOnWriteArrayList<>();
        this.satelliteZoom = 6.5f;
        this.mapTapListenerRef = new WeakReference<>(null);
        this.userLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new LayerProvider(1, this));
        MapObjectCollection addCollection = getUserLayer().addCollection();
        addCollection.setZIndex(12.0f);
        this.locationMarker = new LocationMarker(addCollection);
        this.outdatedLayerDelegate = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new LayerProvider(0, this));
        this.showCars = true;
        this.showBubbles = true;
        this.swipeTracker = new SwipeGestureTracker();
        this.outdatedArea = new WorldMask(this);
        this.carManager = new MapLayersController(this, this.layersHolder);
        this.placeMarks = new ArrayList<>();
        this.onCarTapped = NoOpCarTapHandler.INSTANCE;
        this.onClusterTapped = NoOpClusterTapHandler.INSTANCE;
        this.placeProviders = new HashMap<>();
        Set emptySet = EmptySet.INSTANCE;
        this.activeFilters = emptySet;
        this.visibleClasses = emptySet;
        this.visibilityMode = OnlineStatus.Any;
    }

    /**
     * When bit 2 of defaultsMask is set, the attribute set is replaced by null; other bits change
     * nothing.
     */
    public CarMapView(Context context, AttributeSet attributeSet, MapLayers mapLayers, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, mapLayers);
    }

    /**
     * Takes the car's pin off the map (the ride's car while the fuel stations are shown): the layer
     * gets an update without cars or clusters. showCar puts it back. A null car (no ride) hides
     * nothing.
     */
    public void hideCar(Car car) {
        if (car == null) {
            return;
        }
        Handler handler = getManager().handler;
        if (handler != null) {
            // Sends an empty car set through the same message code that showCar uses.
            handler.sendMessage(handler.obtainMessage(800, new MapLayersController.CarsUpdate(getParameters(), new HashSet<Car>(), new HashSet<CarList.Cluster>(), new HashSet<String>(), false)));
        }
    }

    // Called by BaseCarMapPresenter.selectCar.
    /** True while the selected car is shown alone on the map; after hideSelection every car stays shown. */
    public boolean selectionShown = true;

    @Override
    public void showSelection() {
        this.selectionShown = true;
        refreshParameters();
    }

    @Override
    public void hideSelection() {
        this.selectionShown = false;
        refreshParameters();
    }
}
