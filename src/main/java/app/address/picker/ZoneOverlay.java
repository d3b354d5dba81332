/*
 * Draws zones on a map layer created on first use: polygons through the discount GeometryLayer,
 * text badges as placemarks, and an optional location marker. The three drawers and the layer are
 * all lazy, every drawer shares the same layer and PolygonModifier, and the first use of any
 * drawer also creates the layer. In the code here only the discount drawer is used, and clear
 * resets the polygon and label state that addPolygon and addLabel build up.
 */
package app.address.picker;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.map.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.welledex.model.AreaStyle;
import app.welledex.model.TextStyle;
import app.cars.map.GeometryLayer;
import app.cars.map.LayerManager;
import app.cars.map.PolygonModifier;
import app.ui.util.ViewUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneOverlay
{
    public final MapView mapView;
    public final PolygonModifier zoneStore;
    /**
     * Point lists of every non-empty polygon passed to addPolygon, stored as the caller's own list
     * objects. Being copy-on-write, the list can be iterated without locking while entries are
     * added.
     */
    public final CopyOnWriteArrayList<List<Point>> pointGroups;
    /**
     * Holds label placemarks only. addLocationMarker does not record its placemark here, so clear
     * does not kill it.
     */
    public final ArrayList<MapObject> mapObjects;
    private final Lazy discountDrawer;
    private final Lazy intercityDrawer;
    private final Lazy commonDrawer;
    private final Lazy layer;

    public ZoneOverlay(MapView mapView) {
        if (mapView == null) {
            Intrinsics.checkNotNullParameter(null, "mapView");
            throw null;
        }
        this.mapView = mapView;
        this.zoneStore = new PolygonModifier();
        this.pointGroups = new CopyOnWriteArrayList<>();
        this.mapObjects = new ArrayList<>();
        // NONE mode does no locking, so the first access to each lazy value must not race across
        // threads.
        this.discountDrawer = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new GeometryLayer(getLayer(), this.zoneStore));
        this.intercityDrawer = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new GeometryLayer(getLayer(), this.zoneStore));
        this.commonDrawer = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new GeometryLayer(getLayer(), this.zoneStore));
        this.layer = ViewUtilsKt.lazy(LazyThreadSafetyMode.NONE,
                () -> LayerManager.instance.addLayer(this.mapView, "_discount", -1));
    }

    public final void clear() {
        // Cancels the shared PolygonModifier before clearing the drawer. Calling getDiscountDrawer
        // here creates the drawer and the layer if nothing has been drawn yet.
        this.zoneStore.cancel();
        getDiscountDrawer().clearAll();

        this.pointGroups.clear();
        // Each tracked placemark is passed to ViewUtilsKt.kill before the list is emptied.
        for (MapObject mapObject : this.mapObjects) {
            ViewUtilsKt.kill(mapObject);
        }
        this.mapObjects.clear();
    }

    public final void addLocationMarker(Point point) {
        // A null point adds nothing; the white location image is loaded from resources on each
        // call.
        if (point != null) {
            final ImageProvider image = ImageProvider.fromResource(this.mapView.getContext(),
                    R.drawable.map_location_point_white);
            getLayer().addPlacemark(point, image);
        }
    }

    public final void addLabel(Point point, String label, TextStyle style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        // style is checked first, so a null style throws even when point or label is null.
        // Otherwise a null point or a null label skips the badge without error.
        if (point != null && label != null) {
            final DiscountBadgeProvider image = new DiscountBadgeProvider(this.mapView.getContext(), label, style);
            final PlacemarkMapObject placemark = getLayer().addPlacemark(point, image);
            this.mapObjects.add(placemark);
        }
    }

    public final void addPolygon(List<? extends Point> points, AreaStyle style) {
        if (points == null) {
            Intrinsics.checkNotNullParameter(null, "points");
            throw null;
        }
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        // An empty list adds nothing. Otherwise the points form the outer ring of a polygon with
        // no holes, drawn with the given style.
        if (!points.isEmpty()) {
            final Polygon polygon = new Polygon(new LinearRing((List) points), (List) EmptyList.INSTANCE);
            getDiscountDrawer().addPolygon(polygon, style);

            this.pointGroups.add((List<Point>) points);
        }
    }

    public final GeometryLayer getCommonDrawer() {
        return (GeometryLayer) this.commonDrawer.getValue();
    }

    public final GeometryLayer getDiscountDrawer() {
        return (GeometryLayer) this.discountDrawer.getValue();
    }

    public final GeometryLayer getIntercityDrawer() {
        return (GeometryLayer) this.intercityDrawer.getValue();
    }

    public final MapObjectCollection getLayer() {
        return (MapObjectCollection) this.layer.getValue();
    }
}
