/*
 * Projects world points to screen pixels through the MapKit view. It uses that projection to keep
 * only the cars and points visible on screen, and to test whether any two cars are too close
 * together on screen. All projection goes through toScreenPoint, which stores results in
 * screenPointCache. Nothing here clears that cache, so a point keeps the screen position from its
 * first lookup for the life of this object.
 */
package app.cars.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mobile.drive.model.entity.Car;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenPointProjector {
    public final MapView mapkitView;
    public final HashMap<Point, ScreenPoint> screenPointCache = new HashMap<>();

    public ScreenPointProjector(MapView mapView) {
        if (mapView != null) {
            this.mapkitView = mapView;
        } else {
            Intrinsics.checkNotNullParameter(null, "mapkitView");
            throw null;
        }
    }

    /**
     * Cache lookups rely on Point equality; a miss calls worldToScreen once and stores the result.
     */
    public final ScreenPoint toScreenPoint(Point point) {
        Map cache = this.screenPointCache;
        Object cached = cache.get(point);
        if (cached == null) {
            ScreenPoint screenPoint = this.mapkitView.worldToScreen(point);
            Intrinsics.checkExpressionValueIsNotNull(screenPoint, "mapkitView.worldToScreen(p)");
            cached = screenPoint;
            cache.put(point, cached);
        }
        return (ScreenPoint) cached;
    }

    public final List<Car> filterCarsOnScreen(Collection<Car> cars) {
        if (cars != null) {
            ScreenPoint leftTop = new ScreenPoint(0.0f, 0.0f);
            // The screen rectangle runs from the origin to the view's measured size, for example
            // 0,0 to 1080,1920. Before the view is measured both sizes are 0, so nothing passes.
            ScreenPoint rightBottom = new ScreenPoint((float) this.mapkitView.getMeasuredWidth(), (float) this.mapkitView.getMeasuredHeight());
            Collection destination$iv$iv = new ArrayList();
            Iterator it = cars.iterator();
            while (it.hasNext()) {
                Object element$iv$iv = it.next();
                // Cars with a null point are dropped, because isInsideScreen returns false for
                // them.
                if (isInsideScreen(((Car) element$iv$iv).getPoint(), leftTop, rightBottom)) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            return (List) destination$iv$iv;
        }
        Intrinsics.checkNotNullParameter(null, "cars");
        throw null;
    }

    public final List<Point> filterPointsOnScreen(List<? extends Point> points) {
        if (points != null) {
            ScreenPoint leftTop = new ScreenPoint(0.0f, 0.0f);
            ScreenPoint rightBottom = new ScreenPoint((float) this.mapkitView.getMeasuredWidth(), (float) this.mapkitView.getMeasuredHeight());
            Collection destination$iv$iv = new ArrayList();
            Iterator it = points.iterator();
            while (it.hasNext()) {
                Object element$iv$iv = it.next();
                Point it2 = (Point) element$iv$iv;
                if (isInsideScreen(it2, leftTop, rightBottom)) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            return (List) destination$iv$iv;
        }
        Intrinsics.checkNotNullParameter(null, "points");
        throw null;
    }

    public final boolean isInsideScreen(Point point, ScreenPoint leftTop, ScreenPoint rightBottom) {
        if (point == null) {
            return false;
        }
        ScreenPoint screenPosition = toScreenPoint(point);
        // The bounds are strict, so a point exactly on an edge counts as outside. With a 1080 by
        // 1920 view, x of 0 or 1080 fails and x of 1 passes.
        if (screenPosition.getX() > leftTop.getX() && screenPosition.getX() < rightBottom.getX() && screenPosition.getY() > leftTop.getY() && screenPosition.getY() < rightBottom.getY()) {
            return true;
        }
        return false;
    }

    // True if any two cars are closer on screen than minDistance
    public final boolean hasNearbyCars(List<Car> points, double minDistance) {
        if (points != null) {
            double min = Double.MAX_VALUE;
            int size = points.size();
            // Every ordered pair is compared, so each pair is checked twice and the cost grows
            // with the square of the list size. Cars with null points are skipped on both sides.
            for (int index = 0; index < size; index++) {
                Point it = points.get(index).getPoint();
                if (it != null) {
                    ScreenPoint screenPosition = toScreenPoint(it);
                    int otherSize = points.size();
                    for (int otherIndex = 0; otherIndex < otherSize; otherIndex++) {
                        if (otherIndex != index) {
                            Point otherPoint = points.get(otherIndex).getPoint();
                            if (otherPoint != null) {
                                ScreenPoint otherPosition = toScreenPoint(otherPoint);
                                // Distance is the straight-line pixel distance: positions 100,100
                                // and 103,104 are 5 apart, so a minDistance of 10 returns true at
                                // once.
                                double distance = Math.hypot(screenPosition.getX() - otherPosition.getX(), screenPosition.getY() - otherPosition.getY());
                                min = Math.min(min, distance);
                                if (distance < minDistance) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            // An empty or single-car list, or one where every pair is at least minDistance apart,
            // gives false.
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "points");
        throw null;
    }
}
