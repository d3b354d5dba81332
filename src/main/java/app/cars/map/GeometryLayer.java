/*
 * Draws styled polygons and ring outlines into one map object collection and records every object
 * it creates, so clearAll can later take them all off the map. addPolygon applies an area style to
 * a single polygon. addPolylines passes its point lists to the polygon modifier, outlines each
 * returned ring, and then covers the whole world with one polygon that has those rings cut out as
 * holes. The two copy-on-write lists are the state shared between drawing and clearing.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;

import app.welledex.model.AreaStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GeometryLayer {
    /**
     * Holds each polygon added through addPolygon, including the world mask built by addPolylines;
     * clearAll reads it and getPolygons exposes it.
     */
    public final CopyOnWriteArrayList<PolygonMapObject> polygons;
    public final CopyOnWriteArrayList<PolylineMapObject> polylines;
    public final MapObjectCollection layer;
    public final PolygonModifier polygonModifier;


    public final PolygonMapObject addPolygon(Polygon polygon, AreaStyle style) {
        if (polygon == null) {
            Intrinsics.checkNotNullParameter(null, "polygon");
            throw null;
        } else if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        } else {
            PolygonMapObject polygonMapObject = this.layer.addPolygon(polygon);
            // Fill and stroke colors are set only when the style supplies them, so a null color
            // keeps the map object's own default; the stroke width is always applied.
            if (style.fillColor != null) {
                polygonMapObject.setFillColor(style.fillColor.intValue());
            }

            if (style.strokeColor != null) {
                polygonMapObject.setStrokeColor(style.strokeColor.intValue());
            }

            polygonMapObject.setStrokeWidth(style.strokeWidth);
            // The polygon is recorded so clearAll can remove it, and it is also returned so the
            // caller can change it further.
            this.polygons.add(polygonMapObject);
            return polygonMapObject;
        }
    }

    public final void clearAll() {
        // Objects leave the map one at a time through ViewUtilsKt.remove, polygons first, and each
        // list is emptied after its loop so a later clearAll starts from nothing.
        Iterator<PolygonMapObject> polygonIterator = this.polygons.iterator();

        while(polygonIterator.hasNext()) {
            PolygonMapObject it = polygonIterator.next();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            ViewUtilsKt.remove(it);
        }

        this.polygons.clear();
        Iterator<PolylineMapObject> polylineIterator = this.polylines.iterator();

        while(polylineIterator.hasNext()) {
            PolylineMapObject polyline = polylineIterator.next();
            Intrinsics.checkExpressionValueIsNotNull(polyline, "it");
            ViewUtilsKt.remove(polyline);
        }

        this.polylines.clear();
    }

    // Рисует контуры колец линиями и закрашивает весь мир, кроме этих колец
    public final void addPolylines(List<? extends List<? extends Point>> pointsList, AreaStyle style, AreaStyle lineStyle) {
        if (pointsList == null) {
            Intrinsics.checkNotNullParameter(null, "pointsList");
            throw null;
        } else if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        } else if (lineStyle == null) {
            Intrinsics.checkNotNullParameter(null, "lineStyle");
            throw null;
        } else {
                // Drawing uses the rings returned by the modifier, not the raw input lists; an
                // empty result still produces the world polygon, just with no holes.
                List<List<Point>> innerRings = this.polygonModifier.mergeRings(pointsList);
                List<LinearRing> rings = new ArrayList<>();
            Iterator<List<Point>> ringIterator = innerRings.iterator();

            while(ringIterator.hasNext()) {
                List<Point> ringPoints = ringIterator.next();
                LinearRing newRing = new LinearRing(ringPoints);
                rings.add(newRing);
                // Each ring is drawn twice: as a visible outline here and as a hole in the world
                // polygon below.
                PolylineMapObject polylineMapObject = this.layer.addPolyline(new Polyline(ringPoints));
                polylineMapObject.setStrokeWidth(lineStyle.getStrokeWidth());
                if (lineStyle.strokeColor != null) {
                    polylineMapObject.setStrokeColor(lineStyle.strokeColor.intValue());
                }

                this.polylines.add(polylineMapObject);
            }

            // This is a closed rectangle over every latitude and longitude, with the first point
            // repeated at the end. Its area minus the rings is filled with style, so everything
            // outside the rings appears shaded.
            List<Point> worldBorder = CollectionsKt.listOf(new Point[]{new Point(-90.0D, -180.0D), new Point(90.0D, -180.0D), new Point(90.0D, 180.0D), new Point(-90.0D, 180.0D), new Point(-90.0D, -180.0D)});
            // Going through addPolygon means the mask is tracked in polygons and removed by
            // clearAll like any other polygon.
            this.addPolygon(new Polygon(new LinearRing(worldBorder), rings), style);
        }
    }

    public final PolygonModifier getPolygonModifier() {
        return this.polygonModifier;
    }

    public final CopyOnWriteArrayList<PolygonMapObject> getPolygons() {
        return this.polygons;
    }


    public GeometryLayer(MapObjectCollection layer, PolygonModifier polygonModifier) {
        super();
        if (layer == null) {
            Intrinsics.checkNotNullParameter(null, "layer");
            throw null;
        } else if (polygonModifier == null) {
            Intrinsics.checkNotNullParameter(null, "polygonModifier");
            throw null;
        } else {
            this.layer = layer;
            this.polygonModifier = polygonModifier;
            this.polygons = new CopyOnWriteArrayList();
            this.polylines = new CopyOnWriteArrayList();
        }
    }


}
