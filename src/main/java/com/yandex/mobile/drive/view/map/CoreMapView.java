/*
 * Extends the MapKit map view with the app's map behaviour: camera moves, insets, layers for car,
 * station, place, location and outdated-area objects, and a custom one-finger zoom gesture.
 * initMap must run first; it registers this view as camera and input listener and creates the
 * swipe detector that dispatchTouchEvent relies on. Camera changes flow into
 * onCameraPositionChanged, which enforces the zoom floor, notifies listeners and calls
 * refreshLayers. Content and location work is handed to MapManager by posting messages to its
 * handler, each carrying a MapParameters snapshot built by getParameters from the view's current
 * bounds and filter fields. Move, finished-move and tap listeners are held only through weak
 * references.
 */
package com.yandex.mobile.drive.view.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.main.base.core.map.common.FadeEndListener;
import app.main.base.core.map.common.MapParameters;
import app.main.base.core.map.events.EventDispatcher;
import app.main.base.core.map.layer.CarPin;
import app.main.base.core.map.layer.ClusterPin;
import app.main.base.core.map.layer.LocationHolder;
import app.main.base.core.map.layer.MapConfig;
import app.main.base.core.map.layer.MapManager;
import app.main.base.core.map.layer.NoOpTapListener;
import app.main.base.core.map.layer.OutdatedPolygon;
import app.main.base.core.map.layer.StationPin;
import app.main.base.core.map.layer.ZoomGestureHandler;
import app.main.base.core.map.layer.icons.PlacePinProvider;
import app.main.base.core.map.model.CarStatus;
import app.main.base.core.presentation.main.FinishedMoveHandler;
import app.main.base.core.res.AppConfig;
import app.main.base.core.res.R;
import app.main.base.core.ui.mapview.ArgbUpdateListener;
import app.main.base.core.ui.mapview.CarMoveCallback;
import app.main.base.core.ui.mapview.CenterCallback;
import app.main.base.core.ui.mapview.CompletionAction;
import app.main.base.core.ui.mapview.DispatchCallback;
import app.main.base.core.ui.mapview.DoubleComparator;
import app.main.base.core.ui.mapview.LocationRefreshCallback;
import app.main.base.core.ui.mapview.MapContract;
import app.main.base.core.ui.mapview.NoOpCarListener;
import app.main.base.core.ui.mapview.NoOpClusterListener;
import app.main.base.core.ui.mapview.NoOpStationListener;
import app.main.base.core.ui.mapview.SurfaceReveal;
import app.main.base.core.ui.mapview.SwipeDetector;
import app.main.base.core.ui.mapview.ZoomCallback;
import app.shared.util.base.map.camera.ext.MapUtils;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.SublayerManager;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.model.entity.Station;
import com.yandex.mobile.drive.model.map.MarkedRoute;
import com.yandex.runtime.image.ImageProvider;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CoreMapView extends com.yandex.mapkit.mapview.MapView implements MapContract,
        CameraListener, InputListener, CarPin.TapListener, StationPin.TapListener {

    /**
     * Set by runWhenIdle; while true, scheduleLocationRefresh posts nothing.
     */
    public boolean busy;
    /**
     * Created in initMap; stays null before that, and the custom zoom gesture is skipped while it
     * is null.
     */
    public SwipeDetector gestureDetector;
    /**
     * The four insets are kept so onLayout can re-apply them after every layout, once the view has
     * a measured size.
     */
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public float insetBottom;
    public Car highlightedCar;
    /**
     * Recomputed on every camera change in onCameraPositionChanged and passed to listeners in
     * onCameraReset; setLocationVisible does not write it.
     */
    public boolean locationVisible;
    public Point radarPoint;
    /**
     * Zoom floor; when set, onCameraPositionChanged pushes any lower zoom back up to just above
     * this value.
     */
    public Float zoomLimit;
    public MapObjectCollection outdatedLayer;
    public Car selectedCar;
    public boolean showCities;
    public boolean showStations;
    public MapObjectCollection locationLayer;
    public MapObjectCollection placesLayer;
    public MapContract.Listener listener;
    /**
     * Written only by saveCameraPosition; getSavedTarget and restoreSavedPosition read it and
     * treat null as nothing saved.
     */
    public CameraPosition savedPosition;
    public final LocationHolder locationHolder = new LocationHolder();
    public final EventDispatcher eventDispatcher = new EventDispatcher(this);
    public boolean gesturesEnabled = true;
    /**
     * Listeners are held weakly, so a listener that nothing else references stops receiving events
     * once it is collected.
     */
    public WeakReference<MapContract.MoveListener> mapMoveListener = new WeakReference<>(null);
    public WeakReference<MapContract.FinishedMoveListener> mapFinishedMoveListener = new WeakReference<>(null);
    public WeakReference<MapContract.TapListener> mapTapListener = new WeakReference<>(null);
    public boolean showBubbles = true;
    public final ZoomGestureHandler zoomGestureHandler = new ZoomGestureHandler();
    public final OutdatedPolygon outdatedPolygon = new OutdatedPolygon(this);
    public final MapConfig mapConfig;
    public final MapManager manager;
    public ArrayList<PlacemarkMapObject> placeMarks;
    public Function1<? super Car, Unit> onCarTapped;
    public Function1<? super Station, Unit> onStationTapped;
    public Function1<? super CarList.Cluster, Unit> onClusterTapped;
    /**
     * Image providers cached by place id, so a place shown again reuses its earlier icon provider
     * instead of building a new one.
     */
    public final HashMap<String, ImageProvider> placeProviders;
    /**
     * Model visibility map last given to updateMapContent; it is copied into every MapParameters
     * built by getParameters.
     */
    public Map<String, Boolean> visibleModels;
    public CarStatus carStatusFilter;

    public CoreMapView(Context context) {
        this(context, null);
    }

    /**
     * Tap callbacks start as no-op listeners, so pin taps before any setter call do nothing
     * instead of failing on null.
     */
    public CoreMapView(Context context, AttributeSet set) {
        super(context, set, 0);
        mapConfig = AppConfig.getMapConfig();
        manager = new MapManager(this, mapConfig);
        placeMarks = new ArrayList<>();
        onCarTapped = NoOpCarListener.INSTANCE;
        onStationTapped = NoOpStationListener.INSTANCE;
        onClusterTapped = NoOpClusterListener.INSTANCE;
        placeProviders = new HashMap<>();
        visibleModels = MapsKt.emptyMap();
        carStatusFilter = CarStatus.Any;
    }

    /**
     * When the value 2 bit is set in mask the given attribute set is dropped and null is passed
     * on; other bits of mask are ignored.
     */
    public CoreMapView(Context context, AttributeSet set, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set);
    }

    /**
     * Static helper that lets code outside this class run scheduleMove on the given view.
     */
    public static final void access$scheduleMove(CoreMapView view, Point point, Point point2) {
        view.scheduleMove(point, point2);
    }

    /**
     * Static helpers that write and read the busy flag of the given view from outside the class.
     */
    public static final void access$setBusy$p(CoreMapView view, boolean busy) {
        view.busy = busy;
    }

    public static final boolean access$getBusy$p(CoreMapView view) {
        return view.busy;
    }

    /**
     * Creates the "_outdated" layer on first use through ensureLayer and caches it; later calls
     * return the cached collection.
     */
    @Override
    public MapObjectCollection getOutdatedLayer() {
        MapObjectCollection layer = this.outdatedLayer;
        if (layer != null) {
            return layer;
        }
        return this.outdatedLayer = ensureLayer("_outdated");
    }

    @Override
    public ScreenPoint getLocationOnScreen() {
        // Null when no location is known; otherwise the location projected to screen pixels.
        return locationHolder.hasLocation()
                ? worldToScreen(locationHolder.getPoint())
                : null;
    }

    @Override
    public MapManager getManager() {
        return manager;
    }

    public MapContract.FinishedMoveListener getMapFinishedMoveListener() {
        return mapFinishedMoveListener.get();
    }

    @Override
    public com.yandex.mapkit.map.Map getMapKitMap() {
        return getMap();
    }

    public MapContract.MoveListener getMapMoveListener() {
        return mapMoveListener.get();
    }

    public MapContract.TapListener getMapTapListener() {
        return mapTapListener.get();
    }

    /**
     * The stored callbacks are declared with wildcard types; these getters cast them to the exact
     * parameter type so they can be invoked directly.
     */
    public Function1<Car, Unit> getOnCarTapped() {
        return (Function1<Car, Unit>) onCarTapped;
    }

    public Function1<CarList.Cluster, Unit> getOnClusterTapped() {
        return (Function1<CarList.Cluster, Unit>) onClusterTapped;
    }

    public Function1<Station, Unit> getOnStationTapped() {
        return (Function1<Station, Unit>) onStationTapped;
    }

    public Point getRadarPoint() {
        return radarPoint;
    }

    public Point getSavedTarget() {
        CameraPosition pos = savedPosition;
        return pos != null ? pos.getTarget() : null;
    }

    @Override
    public Car getSelectedCar() {
        return selectedCar;
    }

    public boolean getShowBubbles() {
        return showBubbles;
    }

    @Override
    public boolean getShowCities() {
        // Cities are reported only below zoom 6.5, so showCities set to true at zoom 7 still
        // yields false here.
        return showCities && getZoom() < 6.5;
    }

    @Override
    public boolean getShowStations() {
        return showStations;
    }

    @Override
    public Point getTarget() {
        CameraPosition position = getMap().getCameraPosition();
        Point target = position.getTarget();
        return target;
    }

    @Override
    public com.yandex.mapkit.mapview.MapView getViewForMap() {
        return this;
    }

    public float getZoom() {
        CameraPosition position = getMap().getCameraPosition();
        return position.getZoom();
    }

    public Float getZoomLimit() {
        return zoomLimit;
    }

    public MapContract.Listener getListener() {
        return listener;
    }

    public final LocationHolder getLocationHolder() {
        return locationHolder;
    }

    /**
     * Always null here; long-tap lookup finds no object in this class.
     */
    @Override
    public MapObject findLongTapObject(Point point) {
        return null;
    }

    @Override
    public boolean handleDoubleFling(Point point, Point point2, Double d, long j) {
        return eventDispatcher.handleDoubleFling(point, point2, d, j);
    }

    @Override
    public boolean handleFling(Point point, Point point2, Double d, long j) {
        return eventDispatcher.handleFling(point, point2, d, j);
    }

    @Override
    public boolean handleSwipe(Point point, Point point2, long j) {
        return eventDispatcher.handleSwipe(point, point2, j);
    }

    @Override
    public boolean isLocationVisible() {
        return locationVisible;
    }

    /**
     * Pin taps are forwarded to the current callbacks, which are no-ops unless set through the
     * matching setters.
     */
    @Override
    public void onCarPinTap(CarPin carPin, Car car) {
        getOnCarTapped().invoke(car);
    }

    @Override
    public void onStationPinTap(StationPin stationPin, Station station) {
        getOnStationTapped().invoke(station);
    }

    @Override
    public void onClusterPinTap(ClusterPin clusterPin, CarList.Cluster cluster) {
        getOnClusterTapped().invoke(cluster);
    }

    @Override
    public void onCameraPositionChanged(com.yandex.mapkit.map.Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean z) {
        boolean z2 = false;
        // Set while zoomed out with a location or dispatcher result, or while the location point is off screen.
        boolean z3;
        // The first two branches both require a zoom below 14.5; the third projects the location
        // to the screen and checks it against the measured width and height.
        if (((double) getMap().getCameraPosition().getZoom()) < 14.5 && eventDispatcher.result != null) {
            z3 = true;
        } else if (locationHolder.hasLocation() && getMap().getCameraPosition().getZoom() < 14.5) {
            z3 = true;
        } else {
            if (locationHolder.hasLocation()) {
                ScreenPoint tmp = worldToScreen(locationHolder.getPoint());
                if (tmp.getX() < ((float) 0) || tmp.getY() < ((float) 0) || tmp.getX() > ((float) getMeasuredWidth()) || tmp.getY() > ((float) getMeasuredHeight())) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
        }
        this.locationVisible = z3;
        Float zoomLimit = getZoomLimit();
        // Below the floor the camera is moved to the floor plus 0.0001, so the next check sees a
        // zoom strictly above it; the listener is removed around the move so the corrective move
        // does not call back into this method, and layers are not refreshed on this path.
        if (zoomLimit != null && cameraPosition.getZoom() < zoomLimit.floatValue()) {
            getMap().removeCameraListener(this);
            getMap().move(new CameraPosition(cameraPosition.getTarget(), zoomLimit.floatValue() + 1.0E-4f, cameraPosition.getAzimuth(), cameraPosition.getTilt()));
            getMap().addCameraListener(this);
        } else if (cameraUpdateSource == CameraUpdateSource.GESTURES) {
            notifyAzimuthChanged(cameraPosition);
            refreshLayers(cameraPosition);
        } else {
            refreshLayers(cameraPosition);
        }
        // Subclass hook and move listener run only for user gestures, never for programmatic
        // camera moves.
        if (cameraUpdateSource == CameraUpdateSource.GESTURES) {
            Point target = cameraPosition.getTarget();
            handlePoint(target, z);
            MapContract.MoveListener moveListener = mapMoveListener.get();
            if (moveListener != null) {
                moveListener.onMove(this, z);
            }
        }
        // z is the finished flag from MapKit, so the finished-move listener fires only when a
        // camera movement settles.
        if (z) {
            z2 = true;
        }
        if (z2) {
            // The listener is expected to be a FinishedMoveHandler; its debouncer is rescheduled
            // to 1000 ms on each settle, so quick consecutive moves end in one notification.
            MapContract.FinishedMoveListener mapFinishedMoveListener = getMapFinishedMoveListener();
            if (mapFinishedMoveListener != null) {
                ((FinishedMoveHandler) mapFinishedMoveListener).debouncer.schedule(1000L);
            }
        }
    }

    @Override
    public void onMapLongTap(com.yandex.mapkit.map.Map map, Point point) {
    }

    @Override
    public void onMapTap(com.yandex.mapkit.map.Map map, Point point) {
        // Any tap on the map itself notifies the weakly held tap listener, if it is still alive.
        MapContract.TapListener tapListener = getMapTapListener();
        if (tapListener != null) {
            tapListener.onTap(this);
        }
    }

    @Override
    public MapObject findMapObjectAt(Point point) {
        return null;
    }

    @Override
    public void moveToPoint(Point point, Float f, boolean z, final Function0<Unit> function0) {
        // With both point and zoom present the camera moves with azimuth and tilt reset to 0,
        // animated smoothly for 0.2 s when z is true, and function0 runs after the animation
        // through CompletionAction or right after an immediate move. If either value is null the
        // camera stays put but function0 still runs, so callers can always rely on the callback.
        if (point != null && f != null) {
            if (z) {
                getMap().move(new CameraPosition(point, f.floatValue(), 0.0f, 0.0f), new Animation(Animation.Type.SMOOTH, 0.2f), new CompletionAction(function0));
            } else {
                getMap().move(new CameraPosition(point, f.floatValue(), 0.0f, 0.0f));
                function0.invoke();
            }
            return;
        }
        function0.invoke();
    }

    /**
     * Adds a named object layer and moves its sublayer to the end of the sublayer order; if no
     * sublayer with that name is found, the layer is returned without reordering.
     */
    public final MapObjectCollection ensureLayer(String str) {
        MapObjectCollection collection = getMap().addMapObjectLayer(str);
        Integer index = getMap().getSublayerManager().findFirstOf(str);
        if (index != null) {
            SublayerManager sublayerManager = getMap().getSublayerManager();
            sublayerManager.moveToEnd(index);
        }
        return collection;
    }

    @Override
    public void fadeSurfaceBackground() {
        // Only acts when the map's surface unwraps to a SurfaceView: its background is animated
        // from white to the translucent white colour, each frame applied by ArgbUpdateListener,
        // and SurfaceReveal is handed to the end listener.
        Object findSurface = MapUtils.unwrap(ViewUtilsKt.findSurface(this));
        SurfaceView surfaceView = (SurfaceView) (findSurface instanceof SurfaceView ? findSurface : null);
        if (surfaceView != null) {
            ValueAnimator ofArgb = ValueAnimator.ofArgb(ViewUtilsKt.getColor(getContext(), R.color.white), ViewUtilsKt.getColor(getContext(), R.color.white_trans));
            ofArgb.addUpdateListener(new ArgbUpdateListener(surfaceView));
            ofArgb.addListener(new FadeEndListener(null, null, null, new SurfaceReveal(surfaceView), 7));
            ofArgb.start();
        }
    }

    /**
     * Recreated whenever missing or no longer valid; z-index 12 keeps it above the places layer,
     * which uses 8.
     */
    private final MapObjectCollection getLocationLayer() {
        MapObject mapObject = locationLayer;
        if (mapObject == null || !mapObject.isValid()) {
            locationLayer = getMap().getMapObjects().addCollection();
            mapObject = this.locationLayer;
            if (mapObject != null) {
                mapObject.setZIndex(12.0f);
            }
        }
        return locationLayer;
    }

    @Override
    public void onMapObjectSelected(MapObject mapObject, Point point) {
        // A placemark is centred on its own geometry rather than the exact tap point; other
        // objects use the tap point, and either way the camera goes to zoom 12.
        PlacemarkMapObject placemarkMapObject = (PlacemarkMapObject) (mapObject instanceof PlacemarkMapObject ? mapObject : null);
        if (placemarkMapObject != null) {
            Point geometry = placemarkMapObject.getGeometry();
            if (geometry != null) {
                point = geometry;
            }
        }
        MapUtils.moveCamera$default(this, point, Float.valueOf(12.0f), false, null, 12, null);
    }

    /**
     * Empty hook called for each gesture-driven camera change with the new target and the finished
     * flag.
     */
    public void handlePoint(Point point, boolean z) {
    }

    @Override
    public void onPolygonTap(Polygon polygon, Function0<Boolean> function0) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Also read by setZoom and dispatchTouchEvent, so turning it off blocks programmatic zoom and
     * the custom zoom gestures as well as the map's own zoom and fast tap.
     */
    public final void setGesturesEnabled(boolean z) {
        boolean z2 = false;
        if (z) {
            z2 = true;
        }
        this.gesturesEnabled = z2;
        getMap().setZoomGesturesEnabled(this.gesturesEnabled);
        getMap().setFastTapEnabled(this.gesturesEnabled);
    }

    /**
     * Starts with the default style at a fixed point; rotation on, tilt and 3D models off. The
     * listeners added here are what drive onCameraPositionChanged and onMapTap. startZoom is a
     * shared holder: dispatchTouchEvent writes it when a double-tap zoom starts and ZoomCallback
     * reads it. The callback holds this view only weakly.
     */
    public final void initMap() {
        setMapStyle(MapContract.MapStyle.Default);
        MapUtils.moveCamera$default(this, new Point(55.751244, 37.618423), null, false, null, 10, null);
        getMap().setRotateGesturesEnabled(true);
        getMap().setTiltGesturesEnabled(false);
        getMap().setModelsEnabled(false);
        getMap().addCameraListener(this);
        getMap().addInputListener(this);
        WeakReference reference = new WeakReference<>(this);
        Ref.ObjectRef startZoom = new Ref.ObjectRef<>();
        startZoom.element = null;
        gestureDetector = new SwipeDetector(getContext(), new ZoomCallback(startZoom, reference));
        // The surface lookup is done twice, once for z-order and once for the background; each
        // step is skipped if no SurfaceView is found.
        Object surface = MapUtils.unwrap(ViewUtilsKt.findSurface(this));
        SurfaceView surfaceView = (SurfaceView) (surface instanceof SurfaceView ? surface : null);
        if (surfaceView != null) {
            surfaceView.setZOrderMediaOverlay(true);
        }
        Object surface2 = MapUtils.unwrap(ViewUtilsKt.findSurface(this));
        SurfaceView surfaceView2 = (SurfaceView) (surface2 instanceof SurfaceView ? surface2 : null);
        if (surfaceView2 != null) {
            surfaceView2.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void saveCameraPosition() {
        this.savedPosition = getMap().getCameraPosition();
    }

    @Override
    public void setInsets(float f, float f2, float f3, float f4) {
        insetLeft = f;
        insetTop = f2;
        insetRight = f3;
        insetBottom = f4;
        if (getMeasuredHeight() != 0 && getMeasuredWidth() != 0) {
            try {
                ScreenPoint screenPoint = new ScreenPoint(f, f2);
                // The focus rectangle runs from (left, top) to (width minus right, height minus
                // bottom); for a 1080 by 1920 view with insets 0, 100, 0, 300 it is (0,100) to
                // (1080,1620), centred at (540,860).
                ScreenPoint screenPoint2 = new ScreenPoint(((float) getMeasuredWidth()) - f3, ((float) getMeasuredHeight()) - f4);
                ScreenRect screenRect = new ScreenRect(screenPoint, screenPoint2);
                ScreenPoint screenPoint3;
                // Only after a focus rect has been set does the zoom focus follow the rect centre;
                // otherwise the view centre is used and the zoom focus point is cleared.
                if (getFocusRect() != null) {
                    screenPoint3 = centerOf(screenRect);
                    setZoomFocusPoint(screenPoint3);
                } else {
                    screenPoint3 = new ScreenPoint(((float) getMeasuredWidth()) / 2.0f, ((float) getMeasuredHeight()) / 2.0f);
                    setZoomFocusPoint(null);
                }
                // The camera is recentred on the world point under the chosen screen point,
                // keeping zoom, azimuth and tilt; if that point does not map to the world, the
                // focus rect is still set but the camera does not move.
                Point worldToScreen = screenToWorld(screenPoint3);
                CameraPosition cameraPosition = getMap().getCameraPosition();
                if (worldToScreen != null) {
                    cameraPosition = new CameraPosition(worldToScreen, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt());
                } else {
                    cameraPosition = null;
                }
                setFocusRect(screenRect);
                if (cameraPosition != null) {
                    getMap().move(cameraPosition);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLocationDirection(float f) {
        // Stores the heading, then redraws the placemark icon chosen for that heading and rotates
        // it; both steps are skipped while no placemark exists.
        LocationHolder holder = this.locationHolder;
        Float direction = f;
        holder.direction = direction;
        PlacemarkMapObject placemark = holder.placemark;
        if (placemark != null) {
            placemark.setIcon(holder.iconFor(direction), holder.iconStyle);
        }
        PlacemarkMapObject placemark2 = holder.placemark;
        if (placemark2 != null) {
            placemark2.setDirection(direction != null ? direction.floatValue() : 0.0f);
        }
    }

    /**
     * Updates only the LocationHolder flag and its placemark, and touches the placemark only when
     * a location is known.
     */
    public void setLocationVisible(boolean z) {
        LocationHolder holder = this.locationHolder;
        holder.visible = z;
        if (holder.hasLocation()) {
            MapObject placemark = holder.placemark;
            if (placemark != null) {
                placemark.setVisible(z);
            }
        }
    }

    @Override
    public void setOnCarTapped(Function1<? super Car, Unit> function1) {
        this.onCarTapped = function1;
    }

    @Override
    public void setOnClusterTapped(Function1<? super CarList.Cluster, Unit> function1) {
        this.onClusterTapped = function1;
    }

    public void setOnStationTapped(Function1<? super Station, Unit> function1) {
        this.onStationTapped = function1;
    }

    @Override
    public void setSelectedCar(Car car) {
        // Changing the selection triggers a fresh data request, since the selected car is part of
        // the parameters.
        this.selectedCar = car;
        refreshParameters();
    }

    /**
     * Each flag setter redraws layers at once with the current camera, since refreshLayers reads
     * these flags.
     */
    public void setShowBubbles(boolean z) {
        this.showBubbles = z;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    @Override
    public void setShowCities(boolean z) {
        this.showCities = z;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    public void setShowStations(boolean z) {
        this.showStations = z;
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    public void setZoom(float f) {
        // Keeps target, azimuth and tilt, and refreshes layers and rotation state directly instead
        // of waiting for the camera callback.
        if (gesturesEnabled) {
            CameraPosition cameraPosition = getMap().getCameraPosition();
            CameraPosition cameraPosition2 = new CameraPosition(cameraPosition.getTarget(), f, cameraPosition.getAzimuth(), cameraPosition.getTilt());
            getMap().move(cameraPosition2);
            refreshLayers(cameraPosition2);
            notifyAzimuthChanged(cameraPosition2);
        }
    }

    public void setZoomLimit(Float f) {
        this.zoomLimit = f;
    }

    /**
     * Posted to the view's message queue, so the CenterCallback runs later on the UI thread, not
     * during the current call.
     */
    public final void scheduleMove(Point point, Point point2) {
        post(new CenterCallback(this, point, point2));
    }

    @Override
    public void checkTapAt(Point point, Function0<Boolean> function0) {
    }

    @Override
    public void moveToPointBounds(Point point, Function0<Unit> function0) {
        if (point != null) {
            // Fits the camera to the bounds of the single point; a null point does nothing and
            // function0 is never called.
            MapUtils.moveToBounds$default(this, BoundingBoxHelper.getBounds(point), false, function0, 2, null);
        }
    }

    public void refreshLayers(CameraPosition cameraPosition) {
        // The manager gets the visibility flags and a fresh parameter snapshot; places are shown
        // only at or above the configured minimum places zoom.
        getManager().updateLayers(getMap(), getShowCities(), getShowBubbles(), getShowStations(), getParameters());
        MapObject placesLayer = getPlacesLayer();
        if (placesLayer != null) {
            placesLayer.setVisible(cameraPosition.getZoom() >= mapConfig.placesMinZoom);
        }
    }

    @Override
    public void hideOutdatedLayer() {
        // The drawn flag makes hide and show idempotent: hiding clears the layer only if it was
        // drawn, and the flag is reset even when the view reference is gone.
        OutdatedPolygon outdatedPolygon = this.outdatedPolygon;
        if (outdatedPolygon.drawn) {
            MapContract mapContract = outdatedPolygon.viewRef.get();
            if (mapContract != null) {
                MapObjectCollection outdatedLayer = mapContract.getOutdatedLayer();
                if (outdatedLayer != null) {
                    outdatedLayer.clear();
                }
            }
            outdatedPolygon.drawn = false;
        }
    }

    /**
     * Midpoint of the rectangle, e.g. corners (0,100) and (1080,1620) give (540,860).
     */
    public final ScreenPoint centerOf(ScreenRect screenRect) {
        ScreenPoint topLeft = screenRect.getTopLeft();
        float x = topLeft.getX();
        ScreenPoint bottomRight = screenRect.getBottomRight();
        x += bottomRight.getX();
        topLeft = screenRect.getTopLeft();
        float y = topLeft.getY();
        bottomRight = screenRect.getBottomRight();
        return new ScreenPoint(x / 2.0f, (y + bottomRight.getY()) / 2.0f);
    }

    @Override
    public void showOutdatedLayer() {
        OutdatedPolygon outdatedPolygon = this.outdatedPolygon;
        // The flag is set before drawing, so a missing view reference still counts as drawn. The
        // layer is cleared and one polygon is added with no stroke, the configured fill colour and
        // a no-op tap listener.
        if (!outdatedPolygon.drawn) {
            outdatedPolygon.drawn = true;
            MapContract mapContract = outdatedPolygon.viewRef.get();
            if (mapContract != null) {
                MapObjectCollection outdatedLayer = mapContract.getOutdatedLayer();
                outdatedLayer.clear();
                PolygonMapObject addPolygon = outdatedLayer.addPolygon(outdatedPolygon.polygon);
                addPolygon.setStrokeWidth(0.0f);
                addPolygon.setFillColor(outdatedPolygon.fillColor);
                addPolygon.addTapListener(NoOpTapListener.INSTANCE);
            }
        }
    }

    public final BoundingBox includePointInBounds(BoundingBox boundingBox, Point point) {
        // Returns the box unchanged when box or point is null. For each axis one of the two
        // corner-minus-point offsets is chosen by smallerOffset, and the box grows to cover the
        // point shifted back by that offset. Example: corner latitudes 56 and 55 with point
        // latitude 54 give offsets 2 and 1, so the shifted latitude is 52 or 53.
        if (!(boundingBox == null || point == null)) {
            Point northEast = boundingBox.getNorthEast();
            double latitude = northEast.getLatitude();
            Point southWest = boundingBox.getSouthWest();
            double smallerOffset = smallerOffset(latitude, southWest.getLatitude(), point.getLatitude());
            northEast = boundingBox.getNorthEast();
            double longitude = northEast.getLongitude();
            Point southWest2 = boundingBox.getSouthWest();
            double smallerOffset2 = smallerOffset(longitude, southWest2.getLongitude(), point.getLongitude());
            Point zero = new Point(point.getLatitude() - smallerOffset, point.getLongitude() - smallerOffset2);
            boundingBox = BoundingBoxHelper.getBounds(BoundingBoxHelper.getBounds(zero), boundingBox);
        }
        return boundingBox;
    }

    @Override
    public void moveToBounds(BoundingBox boundingBox, boolean z, Function0<Unit> function0) {
        // The bounds are fitted while the camera is briefly north-up and untilted, the original
        // position is put back, and moveToPoint then performs the possibly animated move to the
        // fitted target and zoom. A null box does nothing and function0 is never called.
        if (boundingBox != null) {
            CameraPosition cameraPosition = getMap().getCameraPosition();
            getMap().move(new CameraPosition(cameraPosition.getTarget(), cameraPosition.getZoom(), 0.0f, 0.0f));
            CameraPosition cameraPosition2 = getMap().cameraPosition(boundingBox);
            getMap().move(cameraPosition);
            moveToPoint(cameraPosition2.getTarget(), Float.valueOf(cameraPosition2.getZoom()), z, function0);
        }
    }

    @Override
    public void onPause() {
    }

    public final void notifyAzimuthChanged(CameraPosition cameraPosition) {
        // An azimuth strictly between 1 and 359 degrees counts as rotated, e.g. 180; values such
        // as 0.5 or 359.5 count as reset and also pass locationVisible.
        if (1.0d < Math.abs(cameraPosition.getAzimuth()) && Math.abs(cameraPosition.getAzimuth()) < 359.0d) {
            MapContract.Listener listener = getListener();
            if (listener != null) {
                listener.onCameraRotated(this);
            }
        } else {
            MapContract.Listener listener = getListener();
            if (listener != null) {
                listener.onCameraReset(this, this.locationVisible);
            }
        }
    }

    /**
     * The world corners come from screen points 50 dp outside each edge, so the requested area
     * covers a margin beyond the visible map. The filter is null when no listener is set, and only
     * the highlighted car's id is passed on.
     */
    private final MapParameters getParameters() {
        float left = Dimens.dpToPx(-50);
        float top = Dimens.dpToPx(-50);
        Point screenToWorld = screenToWorld(new ScreenPoint(left, top));
        float right = getMeasuredWidth() + Dimens.dpToPx(50);
        float bottom = getMeasuredHeight() + Dimens.dpToPx(50);
        Point screenToWorld2 = screenToWorld(new ScreenPoint(right, bottom));
        CameraPosition cameraPosition = getMap().getCameraPosition();
        float zoom = cameraPosition.getZoom();
        ShortCar car = this.highlightedCar;
        String id = car != null ? car.getId() : null;
        MapContract.Listener listener = getListener();
        Filter filter = listener != null ? listener.getFilter() : null;
        Car selectedCar = getSelectedCar();
        Map<String, Boolean> map = this.visibleModels;
        CarStatus carStatus = this.carStatusFilter;
        return new MapParameters(screenToWorld, screenToWorld2, zoom, filter, selectedCar, map, carStatus, id);
    }

    public final double smallerOffset(double d, double d2, double d3) {
        // Returns second when the comparator ranks first below second, otherwise first.
        Number first = d - d3;
        Number second = d2 - d3;
        return (new DoubleComparator<>().compare(first, second) < 0 ? second : first).doubleValue();
    }

    /**
     * Same lazy, validity-checked creation as the location layer, at z-index 8.
     */
    private final MapObjectCollection getPlacesLayer() {
        MapObject mapObject = placesLayer;
        if (mapObject == null || !mapObject.isValid()) {
            placesLayer = getMap().getMapObjects().addCollection();
            mapObject = this.placesLayer;
            if (mapObject != null) {
                mapObject.setZIndex(8.0f);
            }
        }
        return placesLayer;
    }

    @Override
    public void onFocusChanged(boolean z) {
    }

    @Override
    public void resetInsets() {
        // Zero insets make the focus rect the whole view.
        setInsets(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void restoreSavedPosition() {
        CameraPosition cameraPosition = savedPosition;
        // With nothing saved, both point and zoom passed to moveCamera are null.
        Point point = cameraPosition != null ? cameraPosition.getTarget() : null;
        CameraPosition cameraPosition2 = savedPosition;
        MapUtils.moveCamera$default(this, point, cameraPosition2 != null ? Float.valueOf(cameraPosition2.getZoom()) : null, false, null, 12, null);
    }

    @Override
    public void setListener(MapContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setMapFinishedMoveListener(MapContract.FinishedMoveListener listener) {
        // A null argument clears the current weak reference instead of replacing it.
        if (listener != null) {
            mapFinishedMoveListener = new WeakReference<>(listener);
        } else {
            mapFinishedMoveListener.clear();
        }
    }

    @Override
    public void setMapMoveListener(MapContract.MoveListener listener) {
        // A new move listener is called at once with onMove(this, true), so it starts from the
        // current state without waiting for a gesture.
        if (listener != null) {
            mapMoveListener = new WeakReference<>(listener);
            listener.onMove(this, true);
        } else {
            mapMoveListener.clear();
        }
    }

    @Override
    public void setMapTapListener(MapContract.TapListener listener) {
        if (listener != null) {
            mapTapListener = new WeakReference<>(listener);
        } else {
            mapTapListener.clear();
        }
    }

    // One-finger zoom: a double tap followed by a vertical drag, then pinch zoom handling.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only single-pointer events take part in the one-finger zoom. Action codes follow
        // MotionEvent: 0 is down, 1 is up, 2 is move and 3 is cancel.
        if (gesturesEnabled) {
            SwipeDetector swipeDetector = this.gestureDetector;
            if (swipeDetector != null) {
                boolean z = false;
                if (motionEvent != null && motionEvent.getPointerCount() == 1) {
                    int action = motionEvent.getAction();
                    if (action == 1) {
                        // On up, a tap that was not a zoom is saved as lastUp for the double-tap
                        // test; an active zoom applies its final level and ends. Clearing zooming
                        // here means the up event is not cancelled below; it continues to the zoom
                        // handler and normal dispatch.
                        swipeDetector.secondDown = null;
                        if (!swipeDetector.zooming) {
                            swipeDetector.lastUp = MotionEvent.obtain(motionEvent);
                        } else {
                            swipeDetector.zooming = false;
                            double zoomFactor = swipeDetector.zoomFactor;
                            ZoomCallback callback = (ZoomCallback) swipeDetector.callback;
                            Float startZoom = (Float) callback.startZoom.element;
                            if (startZoom != null) {
                                float floatValue = startZoom;
                                CoreMapView view = (CoreMapView) callback.viewRef.get();
                                if (view != null) {
                                    view.setZoom((float) (zoomFactor - 1.0) * 4.0f + floatValue);
                                }
                            }
                            z = true;
                        }
                    } else if (motionEvent.getAction() == 0 && !swipeDetector.zooming) {
                        boolean zoomingClick;
                        MotionEvent motionEvent2 = swipeDetector.lastDown;
                        MotionEvent motionEvent3 = swipeDetector.lastUp;
                        // A down counts as a zoom start only if it comes 40 ms to
                        // DOUBLE_TAP_TIMEOUT after lastUp and its squared pixel distance to both
                        // lastDown and lastUp is under touchSlop. Example: lastDown (100,100),
                        // lastUp (102,101) and a new down at (103,103) give 18 and 5, and both
                        // must be below touchSlop.
                        if (motionEvent2 != null && motionEvent3 != null) {
                            long interval = motionEvent.getEventTime() - motionEvent3.getEventTime();
                            if (interval <= SwipeDetector.DOUBLE_TAP_TIMEOUT && interval >= 40) {
                                int xSlop = ((int) motionEvent2.getX()) - ((int) motionEvent.getX());
                                int ySlop = ((int) motionEvent2.getY()) - ((int) motionEvent.getY());
                                int xSlop2 = ((int) motionEvent3.getX()) - ((int) motionEvent.getX());
                                int ySlop2 = ((int) motionEvent3.getY()) - ((int) motionEvent.getY());
                                int touchSlop = swipeDetector.touchSlop;
                                zoomingClick = (ySlop * ySlop) + (xSlop * xSlop) < touchSlop && (ySlop2 * ySlop2) + (xSlop2 * xSlop2) < touchSlop;
                            } else {
                                zoomingClick = false;
                            }
                        } else {
                            zoomingClick = false;
                        }
                        if (!zoomingClick) {
                            swipeDetector.lastDown = MotionEvent.obtain(motionEvent);
                        } else {
                            // The second down is stored and the current zoom is captured in
                            // startZoom, which every later zoom step adds to.
                            swipeDetector.secondDown = MotionEvent.obtain(motionEvent);
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            ((ZoomCallback) swipeDetector.callback).onGestureStart(x, y, x, y);
                            new PointF(x, y);
                            ZoomCallback callback = (ZoomCallback) swipeDetector.callback;
                            CoreMapView view = (CoreMapView) callback.viewRef.get();
                            callback.startZoom.element = view != null ? Float.valueOf(view.getZoom()) : null;
                            z = true;
                        }
                    } else if (motionEvent.getAction() == 2 && SwipeDetector.Companion.isMoving(swipeDetector.secondDown, motionEvent)) {
                        swipeDetector.zooming = true;
                        MotionEvent motionEvent4 = swipeDetector.lastDown;
                        if (motionEvent4 == null) {
                            throw new NullPointerException();
                        }
                        float y3 = (float) ((int) (motionEvent4.getY() - motionEvent.getY()));
                        Resources system = Resources.getSystem();
                        // Example: with xdpi 320 and zoomRange 200, dragging 100 px down gives
                        // -100/2 = -50 and a factor of 1 - (-50/50) = 2, so zoom 10 becomes 14;
                        // dragging up zooms out.
                        swipeDetector.zoomFactor = 1 - ((float) Math.round(y3 / (system.getDisplayMetrics().xdpi / 160))) / (swipeDetector.zoomRange / 4);
                        double zoomFactor = swipeDetector.zoomFactor;
                        ZoomCallback callback = (ZoomCallback) swipeDetector.callback;
                        Float startZoom = (Float) callback.startZoom.element;
                        if (startZoom != null) {
                            float floatValue = startZoom;
                            CoreMapView view = (CoreMapView) callback.viewRef.get();
                            if (view != null) {
                                view.setZoom((float) (zoomFactor - 1.0) * 4.0f + floatValue);
                            }
                        }
                        z = true;
                    }
                }
                // While the custom zoom is active the event is turned into a cancel before the map
                // sees it, so the map drops its own gesture and does not pan, and the event is
                // reported as handled.
                if (z) {
                    SwipeDetector swipeDetector2 = this.gestureDetector;
                    if (swipeDetector2 != null && swipeDetector2.zooming) {
                        if (motionEvent != null) {
                            motionEvent.setAction(3);
                        }
                        super.dispatchTouchEvent(motionEvent);
                        return true;
                    }
                }
            }
            // When the zoom gesture handler returns a level, the zoom is applied and the event is
            // cancelled for the map in the same way; otherwise the event goes through untouched.
            Float zoomLevel = zoomGestureHandler.handleTouch(motionEvent, getMeasuredWidth(), getZoom());
            if (zoomLevel != null) {
                setZoom(zoomLevel.floatValue());
                if (motionEvent != null) {
                    motionEvent.setAction(3);
                }
                super.dispatchTouchEvent(motionEvent);
                return true;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-applying the stored insets after each layout keeps the focus rect in step with size
        // changes.
        super.onLayout(changed, left, top, right, bottom);
        setInsets(insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public void onSuspend() {
    }

    @Override
    public void refreshParameters() {
        getManager().requestData(getParameters());
    }

    @Override
    public void updateLocation(Location location, boolean z, Float f, boolean z2) {
        // The location layer is created or recreated on demand before the holder updates its
        // placemark.
        this.locationHolder.update(this, getLocationLayer(), location, z, f, z2);
    }

    @Override
    public void findCarById(String str, Function2<? super Car, ? super Boolean, Unit> function2) {
        getManager().findCar(str, function2);
    }

    @Override
    public void runWhenIdle(Function0<Unit> function0) {
        // busy is raised before dispatch. The callback runs at once with the dispatcher's result
        // if it is ready; otherwise it is queued in pendingCallbacks.
        this.busy = true;
        EventDispatcher dispatcher = this.eventDispatcher;
        DispatchCallback callback = new DispatchCallback(this, function0);
        if (dispatcher.ready) {
            callback.invoke(dispatcher.result);
        } else {
            dispatcher.pendingCallbacks.add(callback);
        }
    }

    @Override
    public void scheduleLocationRefresh() {
        Point point = this.locationHolder.getPoint();
        // Nothing is sent while busy, with no known location, or when the manager has no handler.
        // Earlier queued messages with the same code are removed first, so at most one refresh
        // waits at a time.
        if (!this.busy && point != null) {
            MapManager manager = getManager();
            Handler handler = manager.handler;
            if (handler != null) {
                handler.removeMessages(700);
                handler.sendMessage(handler.obtainMessage(700, new MapManager.CenterRequest(point, new LocationRefreshCallback(this, point))));
            }
        }
    }

    @Override
    public void scheduleCarUpdate(Car car) {
        // Skips cars without a point and managers without a handler; as with location refreshes,
        // an older pending request is replaced by the new one.
        if (car != null) {
            Point point = car.getPoint();
            if (point != null) {
                MapManager manager = getManager();
                Handler handler = manager.handler;
                if (handler != null) {
                    handler.removeMessages(1100);
                    handler.sendMessage(handler.obtainMessage(1100, new MapManager.CarRequest(point, new CarMoveCallback(point, this))));
                }
            }
        }
    }

    @Override
    public void clearMapContent() {
        // Clears content by sending empty cars, clusters and ids with z set, and resets models,
        // status filter and highlight.
        Collection emptyList = EmptyList.INSTANCE;
        Set emptySet = EmptySet.INSTANCE;
        updateMapContent(emptyList, emptyList, emptySet, true, MapsKt.emptyMap(), CarStatus.Any, null);
    }

    @Override
    public void updateCarMarkers(Car car, boolean z) {
        List listOf = MapUtils.listOf(car);
        Collection emptyList = EmptyList.INSTANCE;
        String id = car.getCarId();
        // Sends only this car with its id as the single id; a null car id is replaced by the empty
        // string. The current model and status filters and highlight are kept.
        updateMapContent(listOf, emptyList, MapUtils.setOf(id == null ? "" : id), z, this.visibleModels, this.carStatusFilter, this.highlightedCar);
    }

    @Override
    public void updateMapContent(Collection<Car> collection, Collection<CarList.Cluster> collection2, Set<String> set, boolean z, Map<String, Boolean> map, CarStatus carStatus, Car car) {
        // The filter fields are stored before getParameters runs, because the parameter snapshot
        // reads them.
        this.visibleModels = map;
        this.carStatusFilter = carStatus;
        this.highlightedCar = car;
        MapManager manager = getManager();
        MapParameters parameters = getParameters();
        MapContract mapContract = manager.viewRef.get();
        // Does nothing if the manager's view reference is gone. Base, station and bubble layers
        // are applied first, then a content request with null inputs replaced by empty collections
        // is posted to the handler.
        if (mapContract != null) {
            manager.applyLayer(manager.layers.base, z, mapContract.getMap());
            manager.applyLayer(manager.layers.stations(), z, mapContract.getMap());
            manager.applyLayer(manager.layers.bubbles(), z, mapContract.getMap());
            Handler handler = manager.handler;
            if (handler != null) {
                Collection cars = collection == null ? EmptyList.INSTANCE : collection;
                Collection clusters = collection2 == null ? EmptyList.INSTANCE : collection2;
                Set ids = set == null ? EmptySet.INSTANCE : set;
                handler.sendMessage(handler.obtainMessage(400, new MapManager.ContentRequest(parameters, cars, clusters, ids, z)));
            }
        }
    }

    @Override
    public void moveToLocation(Function0<Unit> function0) {
        // Moves the camera to the current location point and passes function0 along as the
        // completion callback.
        MapUtils.moveCamera$default(this, this.locationHolder.getPoint(), null, false, function0, 6, null);
    }

    @Override
    public void updateStations(Collection<Station> collection, boolean z) {
    }

    @Override
    public void updatePlaces(List<MarkedRoute.Mark.Place> list) {
        // The layer and placemark list are cleared first, so a null or empty list removes every
        // place. Places without a point are skipped. Layers are refreshed at the end so the new
        // places follow the minimum places zoom.
        MapObjectCollection placesLayer = getPlacesLayer();
        if (placesLayer != null) {
            placesLayer.clear();
        }
        this.placeMarks.clear();
        if (list != null) {
            for (MarkedRoute.Mark.Place place : list) {
                Point point = place.getPoint();
                if (point != null) {
                    // A provider created here is stored in the cache, so later updates reuse it
                    // for the same place id.
                    ImageProvider imageProvider = this.placeProviders.get(place.getPlaceId());
                    if (imageProvider == null) {
                        imageProvider = new PlacePinProvider(place);
                    }
                    this.placeProviders.put(place.getPlaceId(), imageProvider);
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
        CameraPosition cameraPosition = getMap().getCameraPosition();
        refreshLayers(cameraPosition);
    }

    @Override
    public void highlightCar(Car car) {
        // Posts a content request under its own message code holding only this car, with empty
        // clusters and ids and z false; nothing is sent when the manager has no handler.
        MapManager manager = getManager();
        MapParameters parameters = getParameters();
        Handler handler = manager.handler;
        if (handler != null) {
            Car[] cars = {car};
            HashSet carSet = new HashSet<>(MapsKt.mapCapacity(cars.length));
            MapUtils.toCollection(cars, carSet);
            HashSet<CarList.Cluster> clusters = new HashSet<>();
            HashSet<String> ids = new HashSet<>();
            handler.sendMessage(handler.obtainMessage(800, new MapManager.ContentRequest(parameters, carSet, clusters, ids, false)));
        }
    }
}
