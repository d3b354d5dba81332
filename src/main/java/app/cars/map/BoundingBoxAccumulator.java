/*
 * Grows one bounding box as boxes, points and polylines are added. The public boundingBox field
 * holds the union of every non-null input so far, and stays null before the first one. Points and
 * polylines go through a helper and then to the include overload.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.Collection;

public final class BoundingBoxAccumulator {
    public BoundingBox boundingBox;

    public final void include(BoundingBox boundingBox2) {
        if (boundingBox2 != null) {
            BoundingBox union = this.boundingBox;
            if (union != null) {
                // If the helper's union comes back null, the new input alone replaces the stored
                // box.
                BoundingBox $this$union$iv = BoundingBoxHelper.getBounds(union, boundingBox2);
                if ($this$union$iv == null) {
                    $this$union$iv = boundingBox2;
                }
                this.boundingBox = $this$union$iv;
                return;
            }
            this.boundingBox = boundingBox2;
        }
    }

    public final void include(Point point) {
        if (point != null) {
            include(d.i.a.b.e.r.f.a(point));
        }
    }

    public final void include(Polyline polyline) {
        if (polyline != null) {
            boolean empty = true;
            Collection points = polyline.getPoints();
            // A polyline whose point list is null or empty is skipped.
            if (points != null && !points.isEmpty()) {
                empty = false;
            }
            if (!empty) {
                include(d.i.a.b.e.r.f.a(polyline));
            }
        }
    }
}
