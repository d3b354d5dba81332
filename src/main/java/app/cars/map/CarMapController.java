/*
 * Draws car area polygons through two lazily created geometry layers, one for riding and one for
 * parking. loadCars starts three requests, and only the car-area-items callback draws: it stores
 * the list in lastCars and redraws the riding layer. drawRoutes filters items by their switchable
 * flag. It draws ordinary areas one polygon at a time and collects inverted areas into a single
 * polyline call. setDrawersVisible toggles only the objects the riding layer holds.
 */
package app.cars.map;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mobile.drive.view.map.MapView;

import app.api.ApiConfig;
import app.api.WelleDexLoader;
import app.api.NonNullListValidator;
import app.welledex.model.AreaStyle;
import app.welledex.model.CarAreaItem;
import app.welledex.model.CarAreaItemStyle;
import app.welledex.model.GeoPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CarMapController {
    /**
     * Property metadata for the two delegated drawers: index 0 is ridingDrawer and index 1 is
     * parkingDrawer, matching the getters below.
     */
    public static final KProperty[] drawerPropertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarMapController.class), "ridingDrawer", "getRidingDrawer()Lcom/yandex/mobile/drive/model/map/PolygonDrawer;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarMapController.class), "parkingDrawer", "getParkingDrawer()Lcom/yandex/mobile/drive/model/map/PolygonDrawer;"))};
    public List<CarAreaItem> lastCars;
    /**
     * Created on first access with LazyThreadSafetyMode.NONE, so no lock guards initialization and
     * concurrent first accesses could each build a layer.
     */
    public final Lazy ridingDrawer$delegate;
    public final Lazy parkingDrawer$delegate;
    public boolean pendingRefresh;

    public CarMapController(MapView map) {
        if (map != null) {
            new WeakReference(map);
            // Index 1 builds the riding layer and index 0 the parking layer, following
            // DrawerInitializer's switch.
            this.ridingDrawer$delegate = d.i.a.b.e.r.f.a(LazyThreadSafetyMode.NONE, new DrawerInitializer(1, map));
            this.parkingDrawer$delegate = d.i.a.b.e.r.f.a(LazyThreadSafetyMode.NONE, new DrawerInitializer(0, map));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "map");
        throw null;
    }

    public final GeometryLayer getRidingDrawer() {
        Lazy lazy = this.ridingDrawer$delegate;
        KProperty property = drawerPropertyDelegates[0];
        return (GeometryLayer) lazy.getValue();
    }

    public final GeometryLayer getParkingDrawer() {
        Lazy lazy = this.parkingDrawer$delegate;
        KProperty property = drawerPropertyDelegates[1];
        return (GeometryLayer) lazy.getValue();
    }

    public final void drawRoutes(List<CarAreaItem> cars, GeometryLayer drawer, boolean switchable) {
        // Pending work on the polygon modifier is cancelled first, then every object is removed.
        // With null cars the method stops here and leaves the layer empty.
        drawer.polygonModifier.cancel();
        GeometryLayer layer2 = drawer;
        layer2.clearAll();
        if (cars != null) {
            List outlinePoints = new ArrayList();
            AreaStyle outlineStyle = null;
            AreaStyle areaStyle = null;
            for (CarAreaItem car : cars) {
                CarAreaItemStyle style = car.style;
                // Only items whose style flag equals the switchable argument are drawn; all others
                // are skipped.
                if (style.switchable == switchable) {
                    AreaStyle itemStyle = style.style;
                    // Inverted areas are collected and drawn together as outlines
                    if (style.inverted) {
                        List<GeoPoint> $receiver$iv = car.coordinates;
                        Collection destination$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($receiver$iv, 10));
                        Iterator it = $receiver$iv.iterator();
                        while (it.hasNext()) {
                            destination$iv.add(d.i.a.b.e.r.f.b((GeoPoint) it.next()));
                        }
                        List points = (List) destination$iv;
                        outlinePoints.add(points);
                        // The first inverted item's style becomes the area style. Its colours,
                        // with 0 as the last AreaStyle value, become the outline style. Later
                        // inverted items add only their points.
                        if (areaStyle == null) {
                            areaStyle = itemStyle;
                        }
                        if (outlineStyle == null) {
                            outlineStyle = new AreaStyle(itemStyle.fillColor, itemStyle.strokeColor, 0.0f);
                        }
                    } else {
                        layer2.addPolygon(car.polygon, itemStyle);
                    }
                }
            }
            // Both styles are set together on the first inverted item, so this check passes
            // exactly when at least one inverted area was collected.
            if (outlineStyle != null && areaStyle != null) {
                layer2.addPolylines(outlinePoints, outlineStyle, areaStyle);
            }
        }
    }

    public final void setDrawersVisible(boolean visible) {
        Lazy ridingDrawer = this.ridingDrawer$delegate;
        KProperty property = drawerPropertyDelegates[0];
        GeometryLayer drawer = (GeometryLayer) ridingDrawer.getValue();
        // Only the riding layer is toggled; objects on the parking layer keep their current
        // visibility.
        Iterator<PolygonMapObject> polygons = drawer.polygons.iterator();
        while (polygons.hasNext()) {
            MapObject polygon = polygons.next();
            Intrinsics.checkExpressionValueIsNotNull(polygon, "");
            polygon.setVisible(visible);
        }
        Iterator<PolylineMapObject> polylines = drawer.polylines.iterator();
        while (polylines.hasNext()) {
            MapObject polyline = polylines.next();
            Intrinsics.checkExpressionValueIsNotNull(polyline, "");
            polyline.setVisible(visible);
        }
    }

    public final void loadCars(boolean switchable, String filters) {
        // The callbacks for these two requests do not touch this controller; only the request
        // below leads to drawing.
        WelleDexLoader.INSTANCE.loadCurrentCarArea(switchable, ClearLayerCallback.INSTANCE);
        WelleDexLoader.INSTANCE.loadWelleDex(switchable, NonNullListValidator.INSTANCE);
        final class CarsCallback extends Lambda implements Function1 {
            public CarsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List cars2 = (List) obj;
                CarMapController controller = CarMapController.this;
                controller.lastCars = cars2;
                // Drawing always passes switchable false here, whatever loadCars received, so only
                // non-switchable items appear on the riding layer.
                controller.drawRoutes(controller.lastCars, controller.getRidingDrawer(), false);

                return Unit.INSTANCE;
            }
        }

        ApiConfig.INSTANCE.getCarAreaItems(null, filters, new CarsCallback());
    }
}
