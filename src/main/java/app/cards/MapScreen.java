package app.cards;

import android.content.Context;
import android.location.Location;

import app.map.pins.CarPinController;
import app.map.pins.ClusterTapListener;
import app.map.pins.MapLayersController;
import app.map.pins.StationTapListener;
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
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.map.MarkedRoute;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Map surface contract. Implementors also receive camera, input, car-tap and cluster-tap events
 * through the listeners this interface extends.
 */
public interface MapScreen extends CameraListener, InputListener, CarPinController.CarTapListener, ClusterTapListener.Listener {

    /**
     * Ordinals index MapStyleMappings, so a new or reordered constant needs a matching entry
     * there.
     */
    enum MapStyle {
        Default,
        Parking,
        NoStyle,
        Radar,
        InParking,
        InRide
    }

    interface CameraMoveCallback {
        void onCameraMove(CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished);
    }

    interface MapTapListener {
        void onTap(MapScreen mapScreen);
    }

    boolean checkDistance(Point first, Point second, long limit);

    /**
     * radius is a boxed Double, so callers may pass null.
     */
    boolean checkDistanceWithRadius(Point first, Point second, Double radius, long limit);

    MapObject findMapObject(Point point);

    MapObject findMarkerAt(Point point);

    /** Puts the trip's start marker at the point (null: none) and returns it. */
    MapObject createStartPlacemark(Point point);

    Context getContext();

    MapLayersController getManager();

    Map getMap();

    Map getMapKitMap();

    MapObjectCollection getOutdatedLayer();

    boolean getShowBubbles();

    boolean getShowCars();

    boolean getShowCities();

    boolean getShowStations();

    Point getTarget();

    MapObjectCollection getUserLayer();

    MapView getViewForMap();

    float getZoom();

    boolean isMapReady();

    boolean isReady();

    void animateBackground();

    void clearCars();

    void clearOutdatedLayer();

    void clearSavedCameraPosition();

    void findCar(String id, Function2<? super Car, ? super Boolean, Unit> callback);

    void findCarsInView(Function2<? super List<Car>, ? super List<? extends Point>, Unit> callback);

    void focusOn(Point point, Function0<Unit> onFinish);

    void focusOnObject(MapObject mapObject, Point point);

    /**
     * Registration and removal take the same callback type, so a caller must keep its instance to
     * unregister it.
     */
    void addListener(CameraMoveCallback cameraMoveCallback);

    void invalidateMap();

    /**
     * zoom is a boxed Float and may be null. onFinish is a separate callback from the camera
     * listeners.
     */
    void moveTo(Point point, Float zoom, boolean animated, Function0<Unit> onFinish);

    void moveToBox(BoundingBox boundingBox, boolean animated, Function0<Unit> onFinish);

    void moveToLocation(Location location);

    void onFocusChanged();

    void onMapIdle();

    void onMapStart();

    void onStart();

    void onStatusChanged(boolean flag, String text);

    void onStop();

    void refreshCar(Car car);

    void refreshParameters();

    void removeListener(CameraMoveCallback cameraMoveCallback);

    /**
     * Pairs with setOnReady, and takes the same callback instance to remove it.
     */
    void removeOnReady(Function0<Unit> callback);

    void resetPadding();

    void restoreCameraPosition();

    void saveCameraPosition();

    /**
     * Ids are Long here, while updateCars takes a Set of String ids.
     */
    void setHiddenIds(Set<Long> ids);

    void setMapStyle(MapStyle mapStyle);

    void setMapTapListener(MapTapListener mapTapListener);

    void setMoveEnabled(boolean enabled);

    void setOnCarTapped(Function1<? super Car, Unit> callback);

    void setOnClusterTapped(Function1<? super CarList.Cluster, Unit> callback);

    void setOnReady(Function0<Unit> callback);

    void setPadding(float left, float top, float right, float bottom);

    /**
     * The handler returns a Boolean instead of Unit, unlike the other callbacks here.
     */
    void setPointTapHandler(Point point, Function0<Boolean> handler);

    void setPolygonTapHandler(Polygon polygon, Function0<Boolean> handler);

    void setSelectedCar(Car car);

    void setShowCities(boolean show);

    void setZoom(float zoom);

    void setZoomEnabled(boolean enabled);

    void showCar(Car car);

    void showCarAnimated(Car car, boolean animated);

    void showOutdatedLayer();

    void showPlaces(List<MarkedRoute.Mark.Place> places);

    /**
     * Cars and clusters come as separate collections along with the id set and a selected car.
     */
    void updateCars(Collection<Car> cars, Collection<CarList.Cluster> clusters, Set<String> ids, boolean flag, Car selected);

    void updateStations(Collection<StationTapListener> stations, boolean flag);

    /** Puts the map back in its neutral state; ScreenPresenter.detachMap calls it before the next state sets the map up. */
    default void resetState() {
        setMapTapListener(null);
        setSelectedCar(null);
        setMapStyle(MapStyle.Default);
        resetPadding();
    }

    /** Fits the camera to the shown route's bounds (or the user location) once they are known, then runs onFinish. */
    void afterMapReady(Function0<Unit> onFinish);

    /** Moves the camera to the user's last known location, then runs onFinish. */
    void moveToUserLocation(Function0<Unit> onFinish);

    /** Takes the car's pin off the map; showCar puts it back. */
    void hideCar(Car car);
    /** A car load has been applied to the map: from now on the car layer counts as loaded (isReady). */
    void finishLoading();

    // Called by BaseCarMapPresenter.selectCar: with a camera mode the selected car is shown alone.
    /** The selected car (setSelectedCar) is shown alone on the map. */
    void showSelection();

    /** The selected car is kept, but every car stays shown. */
    void hideSelection();
}
