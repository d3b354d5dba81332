/*
 * Draws parking zones and their labels on a map view and keeps their visibility, and the
 * current-area tooltip, in step with the camera. showAreas rebuilds two collections, filled
 * polygons in the view's parking layer and hidden labels in its help layer, and records the areas
 * that carry tooltip info. updateSelection then uses the zoom and the visible region to show or
 * hide the labels and to pass the tooltip of the area nearest the view center to the onAreaChanged
 * callback. The view is held weakly, and the methods that need it do nothing once it is gone.
 */
package app.cars.map;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.map.MapView;

import app.welledex.model.CarArea;
import app.welledex.model.CarAreaInfo;
import app.welledex.model.GeoPoint;
import app.welledex.model.Tooltip;
import app.map.marker.LabelProvider;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParkingLayerController {
    /**
     * Fill colors for allowed and forbidden zones, read once from resources in the constructor.
     */
    public final int availableColor;
    public final int deniedColor;
    /**
     * Master switch for labels, true by default; when it is false, showAreas creates the
     * collections hidden and updateSelection hides the labels and skips the tooltip search.
     */
    public boolean tooltipsVisible;
    /**
     * The reference is weak, so the controller does not keep the view alive; once it is cleared,
     * showAreas, updateParkingVisibility and updateSelection return without effect.
     */
    public WeakReference<MapView> mapViewRef;
    /**
     * Default callback that takes a tooltip and ignores it, so onAreaChanged can be invoked
     * without a null check.
     */
    public static final class NoOpAreaCallback extends Lambda implements Function1 {
        public static final ParkingLayerController.NoOpAreaCallback instance = new ParkingLayerController.NoOpAreaCallback();

        public NoOpAreaCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object tooltip) {
            return Unit.INSTANCE;
        }

    }
    public Function1<? super Tooltip, Unit> onAreaChanged = (Function1)ParkingLayerController.NoOpAreaCallback.instance;

    /**
     * Shows the parking polygons exactly when mapView.getShowCities() is false; nothing happens if
     * no collection has been built yet or the collection is no longer valid.
     */
    public final void updateParkingVisibility() {
        MapView current = this.mapViewRef.get();
        if (current != null) {
            MapView mapView = current;
            MapObjectCollection parkingCollection = this.parkingCollection;
            if (parkingCollection != null) {
                if (!parkingCollection.isValid()) {
                    parkingCollection = null;
                }
                if (parkingCollection != null) {
                    parkingCollection.setVisible(!mapView.getShowCities());
                }
            }

        }
    }

    /**
     * Both collections are set together at the end of showAreas and replaced on each call; they
     * stay null until the first call.
     */
    public MapObjectCollection parkingCollection;
    public MapObjectCollection helpCollection;
    public final Drawable planeIcon;
    /**
     * Holds the allowed areas with tooltip info from the latest showAreas, which are the
     * candidates for updateSelection; tapListeners holds the label listeners. clearLayers empties
     * both.
     */
    public final List<CarArea> areas;
    public final List<MapObjectTapListener> tapListeners;

    public final void showAreas(CarAreaInfo areaInfo) {
        if (areaInfo == null) {
            Intrinsics.checkNotNullParameter(null, "areaInfo");
            throw null;
        } else {
                List<CarArea> finishAllowed = areaInfo.finishAllowed;
                List<CarArea> finishForbidden = areaInfo.finishForbidden;
            MapView mapView = this.mapViewRef.get();
            if (mapView != null) {
                // Old collections, candidate areas and listeners are removed first, so repeated
                // calls do not stack drawings.
                this.clearLayers();
                if (finishAllowed.isEmpty() && !finishForbidden.isEmpty()) {
                    ;
                }

                // Both new collections start with the tooltip switch as their visibility;
                // updateParkingVisibility later overrides the parking collection's setting.
                MapObjectCollection parkingLayer = mapView.getParkingLayer().addCollection();
                parkingLayer.setVisible(this.tooltipsVisible);
                Intrinsics.checkExpressionValueIsNotNull(parkingLayer, "mapView.parkingLayer.add\u2026tooltipsVisible\n        }");
                MapObjectCollection layer = mapView.getHelpLayer().addCollection();
                layer.setVisible(this.tooltipsVisible);
                Intrinsics.checkExpressionValueIsNotNull(layer, "mapView.helpLayer.addCol\u2026tooltipsVisible\n        }");
                Iterator<CarArea> allowedIterator = finishAllowed.iterator();

                Drawable icon;
                while(allowedIterator.hasNext()) {
                    CarArea area = allowedIterator.next();
                    PolygonMapObject polygonMapObject = parkingLayer.addPolygon(area.polygon);
                    polygonMapObject.setFillColor(this.availableColor);
                    // Zones are drawn as fill only, with no outline.
                    polygonMapObject.setStrokeWidth(0.0F);
                    String title = area.title;
                    GeoPoint point = area.getPlacemarkPoint();
                    boolean titleBlank;
                    // A null, empty or whitespace-only title means no label is made, although the
                    // area can still become a tooltip candidate below.
                    if (title != null && !StringsKt.isBlank(title)) {
                        titleBlank = false;
                    } else {
                        titleBlank = true;
                    }

                    if (!titleBlank) {
                        // Only the type exactly equal to airport gets the plane icon; all other
                        // labels are text only.
                        if (Intrinsics.areEqual(area.type, "airport")) {
                            icon = this.planeIcon;
                        } else {
                            icon = null;
                        }

                        MapObject newPlacemark = layer.addPlacemark(ViewUtilsKt.toPoint(point), new LabelProvider(icon, title));
                        // Labels start hidden; updateSelection, called at the end, animates them
                        // in when the zoom allows.
                        newPlacemark.setVisible(false);
                        HelpTapListener tapListener = new HelpTapListener(mapView, area);
                        newPlacemark.addTapListener(tapListener);
                        // Слушатель хранится здесь, чтобы на него оставалась ссылка
                        this.tapListeners.add(tapListener);
                    }

                    // updateSelection searches only areas with tooltip info, so other areas never
                    // reach onAreaChanged.
                    if (area.getTooltipInfo() != null) {
                        this.areas.add(area);
                    }
                }

                Iterator<CarArea> forbiddenIterator = finishForbidden.iterator();

                // Forbidden zones get the denied color and no label, tap listener or tooltip.
                while(forbiddenIterator.hasNext()) {
                    CarArea forbiddenArea = forbiddenIterator.next();
                    PolygonMapObject forbiddenPolygon = parkingLayer.addPolygon(forbiddenArea.polygon);
                    forbiddenPolygon.setFillColor(this.deniedColor);
                    forbiddenPolygon.setStrokeWidth(0.0F);
                }

                this.parkingCollection = parkingLayer;
                this.helpCollection = layer;
                // Visibility and selection are applied only after both fields are set, because
                // both methods read them.
                this.updateParkingVisibility();
                this.updateSelection();
            }
        }
    }

    /**
     * Replaces the tooltip callback; passing null is rejected with an exception.
     */
    public final void setOnAreaChanged(Function1<? super Tooltip, Unit> onAreaChanged) {
        if (onAreaChanged == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.onAreaChanged = onAreaChanged;
    }

    // Показывает подсказки и сообщает о зоне с подсказкой, ближайшей к центру видимой области
    public final void updateSelection() {
        // With the switch off, labels are hidden both at the collection level and one by one, and
        // the callback is not called.
        if (!this.tooltipsVisible) {
            MapObjectCollection collection = this.helpCollection;
            if (collection != null) {
                MapObjectCollection validCollection = collection;
                if (!validCollection.isValid()) {
                    validCollection = null;
                }

                if (validCollection != null) {
                    validCollection.setVisible(this.tooltipsVisible);
                }
            }

            this.setHelpVisible(this.tooltipsVisible);
        } else {
            MapView current = this.mapViewRef.get();
            if (current != null) {
                MapView mapView = current;
                Map map = mapView.getMap();
                CameraPosition cameraPosition = map.getCameraPosition();
                Intrinsics.checkExpressionValueIsNotNull(cameraPosition, "map.cameraPosition");
                // A zoom below 12.5 counts as far. Labels show only then and only outside cities
                // mode, while the tooltip search runs only at 12.5 or closer. Example: at zoom 11,
                // labels appear and the callback gets null; at zoom 14, labels hide and the
                // nearest area is searched.
                boolean farView = cameraPosition.getZoom() < 12.5D;
                boolean parkingVisible = !mapView.getShowCities() && farView;
                MapObjectCollection collection = this.helpCollection;
                if (collection != null) {
                    MapObjectCollection validCollection = collection;
                    if (!validCollection.isValid()) {
                        validCollection = null;
                    }

                    if (validCollection != null) {
                        validCollection.setVisible(parkingVisible);
                    }
                }

                this.setHelpVisible(parkingVisible);
                if (farView) {
                    this.onAreaChanged.invoke((Tooltip)null);
                } else {
                    Function1<? super Tooltip, Unit> callback = this.onAreaChanged;
                    VisibleRegion visibleRegion = map.getVisibleRegion();
                    Intrinsics.checkExpressionValueIsNotNull(visibleRegion, "map.visibleRegion");
                    Point topLeft = visibleRegion.getTopLeft();
                    Intrinsics.checkExpressionValueIsNotNull(topLeft, "topLeft");
                    float left = (float)topLeft.getLongitude();
                    topLeft = visibleRegion.getTopLeft();
                    Intrinsics.checkExpressionValueIsNotNull(topLeft, "topLeft");
                    // Широта берется с минусом, чтобы верх прямоугольника был меньше низа
                    float top = -(float)topLeft.getLatitude();
                    Point bottomRight = visibleRegion.getBottomRight();
                    Intrinsics.checkExpressionValueIsNotNull(bottomRight, "bottomRight");
                    float right = (float)bottomRight.getLongitude();
                    bottomRight = visibleRegion.getBottomRight();
                    Intrinsics.checkExpressionValueIsNotNull(bottomRight, "bottomRight");
                    float bottom = -(float)bottomRight.getLatitude();
                    // Degrees become a plain rectangle: left and right are longitudes, top and
                    // bottom are negated latitudes. Example: top-left at 55.8, 37.5 and
                    // bottom-right at 55.7, 37.7 give left 37.5, top -55.8, right 37.7, bottom
                    // -55.7.
                    RectF viewBBox = new RectF(left, top, right, bottom);
                    VisibleRegion region = map.getVisibleRegion();
                    Intrinsics.checkExpressionValueIsNotNull(region, "map.visibleRegion");
                    Point corner = region.getTopLeft();
                    Intrinsics.checkExpressionValueIsNotNull(corner, "map.visibleRegion.topLeft");
                    double topLatitude = corner.getLatitude();
                    region = map.getVisibleRegion();
                    Intrinsics.checkExpressionValueIsNotNull(region, "map.visibleRegion");
                    corner = region.getBottomRight();
                    Intrinsics.checkExpressionValueIsNotNull(corner, "map.visibleRegion.bottomRight");
                    // The view center is the mean of the two corners, which is 55.75, 37.6 in the
                    // example above.
                    double centerLatitude = (corner.getLatitude() + topLatitude) / 2.0D;
                    region = map.getVisibleRegion();
                    Intrinsics.checkExpressionValueIsNotNull(region, "map.visibleRegion");
                    corner = region.getTopLeft();
                    Intrinsics.checkExpressionValueIsNotNull(corner, "map.visibleRegion.topLeft");
                    double leftLongitude = corner.getLongitude();
                    region = map.getVisibleRegion();
                    Intrinsics.checkExpressionValueIsNotNull(region, "map.visibleRegion");
                    corner = region.getBottomRight();
                    Intrinsics.checkExpressionValueIsNotNull(corner, "map.visibleRegion.bottomRight");
                    double centerLongitude = (corner.getLongitude() + leftLongitude) / 2.0D;
                    // Stays null until the first area in view is measured, so that area always
                    // becomes the nearest at first.
                    Float minDistance = null;
                    CarArea nearestArea = null;
                    Iterator<CarArea> areaIterator = this.areas.iterator();

                    while(areaIterator.hasNext()) {
                        CarArea area = areaIterator.next();
                        GeoPoint center = area.center;
                        BoundingBox box = ViewUtilsKt.boundingBoxOf(area.polygon);
                        Point boxCorner = box.getSouthWest();
                        Intrinsics.checkExpressionValueIsNotNull(boxCorner, "southWest");
                        float boxLeft = (float)boxCorner.getLongitude();
                        boxCorner = box.getNorthEast();
                        Intrinsics.checkExpressionValueIsNotNull(boxCorner, "northEast");
                        float boxTop = -(float)boxCorner.getLatitude();
                        boxCorner = box.getNorthEast();
                        Intrinsics.checkExpressionValueIsNotNull(boxCorner, "northEast");
                        float boxRight = (float)boxCorner.getLongitude();
                        boxCorner = box.getSouthWest();
                        Intrinsics.checkExpressionValueIsNotNull(boxCorner, "southWest");
                        // Each area's polygon bounding box is mapped the same way, with the
                        // north-east latitude giving the top.
                        RectF areaBBox = new RectF(boxLeft, boxTop, boxRight, -(float)boxCorner.getLatitude());
                        // Only areas whose box overlaps the view or lies inside it are measured;
                        // an area in view that has no center ends the call with an exception.
                        if (viewBBox.contains(areaBBox) || viewBBox.intersects(areaBBox.left, areaBBox.top, areaBBox.right, areaBBox.bottom)) {
                            if (center == null) {
                                Intrinsics.checkNotNullParameter(null, "$this$distanceTo");
                                throw null;
                            }

                            Location areaLocation = ViewUtilsKt.toLocation(center);
                            Location regionCenter = new Location("location");
                            regionCenter.setLatitude(centerLatitude);
                            regionCenter.setLongitude(centerLongitude);
                            // Straight-line distance in meters from the area center to the view
                            // center.
                            float distance = areaLocation.distanceTo(regionCenter);
                            // The strict less-than keeps the area that comes earlier in the list
                            // when distances tie.
                            if (minDistance == null || distance < minDistance) {
                                minDistance = distance;
                                nearestArea = area;
                            }
                        }
                    }

                    // Called exactly once per close-up pass, with null when no candidate area is
                    // in view.
                    callback.invoke(nearestArea != null ? nearestArea.tooltip : null);
                }
            }
        }
    }

    /**
     * Animates every placemark in the help collection, including placemarks in nested collections,
     * to the given visibility and leaves polygons as they are. A fresh visitor per call means its
     * visibility flag is not shared between calls.
     */
    public final void setHelpVisible(boolean visible) {
        MapObjectCollection collection = this.helpCollection;
        if (collection != null) {
            MapObjectCollection validCollection = collection;
            if (!validCollection.isValid()) {
                validCollection = null;
            }

            if (validCollection != null) {
                new VisibilityVisitor().animate(validCollection, visible);
            }
        }

    }

    /**
     * Removes both collections from the map through ViewUtilsKt.remove and drops the candidates
     * and listeners; the collection fields keep their old values until showAreas replaces them.
     */
    public final void clearLayers() {
        MapObjectCollection collection = this.parkingCollection;
        if (collection != null) {
            ViewUtilsKt.remove(collection);
        }

        collection = this.helpCollection;
        if (collection != null) {
            ViewUtilsKt.remove(collection);
        }

        this.areas.clear();
        this.tapListeners.clear();
    }


    public ParkingLayerController(MapView map) {
        super();
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        } else {
            // Only a weak reference to the view is stored; the view's context supplies the colors
            // and the plane icon once, here.
            this.mapViewRef = new WeakReference(map);
            this.availableColor = ViewUtilsKt.getColor(map.getContext(), R.color.blue_alpha_park);
            this.deniedColor = ViewUtilsKt.getColor(map.getContext(), R.color.deny_parking);
            this.planeIcon = ViewUtilsKt.getDrawable(map.getContext(), R.drawable.vec_plane);
            this.areas = (List)(new ArrayList());
            this.tapListeners = (List)(new ArrayList());
            // Labels start enabled.
            this.tooltipsVisible = true;
        }
    }
}
