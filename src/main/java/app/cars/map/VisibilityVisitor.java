/*
 * Sets the visibility of every placemark inside a map object collection with a short smooth
 * animation and leaves all other object types unchanged. animate stores the wanted visibility in a
 * field and then starts a traversal. During that traversal the placemark callback reads the field,
 * so the field must be set before traverse is called.
 */
package app.cars.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityVisitor implements MapObjectVisitor, CollectionVisibilityAnimator {
    /**
     * Read only while a traversal runs; the default is shown.
     */
    public boolean visible = true;

    @Override
    public void animate(MapObjectCollection layer, boolean visible) {
        if (layer == null) {
            Intrinsics.checkNotNullParameter(null, "layer");
            throw null;
        } else {
            this.visible = visible;
            layer.traverse(this);
        }
    }

    @Override
    public void onColoredPolylineVisited(ColoredPolylineMapObject polyline) {
        if (polyline == null) {
            Intrinsics.checkNotNullParameter(null, "polyline");
            throw null;
        }
    }

    @Override
    public void onCircleVisited(CircleMapObject circle) {
        if (circle == null) {
            Intrinsics.checkNotNullParameter(null, "circle");
            throw null;
        }
    }

    @Override
    public void onPolylineVisited(PolylineMapObject polyline) {
        if (polyline == null) {
            Intrinsics.checkNotNullParameter(null, "polyline");
            throw null;
        }
    }

    // Плавно показывает или скрывает метку
    @Override
    public void onPlacemarkVisited(PlacemarkMapObject placemark) {
        if (placemark == null) {
            Intrinsics.checkNotNullParameter(null, "placemark");
            throw null;
        } else {
            boolean visible = this.visible;
            PlacemarkMapObject validPlacemark;
            // Placemarks that are no longer valid are skipped instead of updated.
            if (placemark.isValid()) {
                validPlacemark = placemark;
            } else {
                validPlacemark = null;
            }

            if (validPlacemark != null) {
                // The fade lasts 0.25 seconds, and the null callback means nothing runs when it
                // ends.
                validPlacemark.setVisible(visible, new Animation(Animation.Type.SMOOTH, 0.25F), null);
            }
        }
    }

    @Override
    public void onPolygonVisited(PolygonMapObject polygon) {
        if (polygon == null) {
            Intrinsics.checkNotNullParameter(null, "polygon");
            throw null;
        }
    }

    @Override
    public boolean onCollectionVisitStart(MapObjectCollection collection) {
        if (collection == null) {
            Intrinsics.checkNotNullParameter(null, "collection");
            throw null;
        } else {
                        // Returning true makes the traversal enter nested collections, so their
                        // placemarks change too.
                        return true;
        }
    }

    @Override
    public void onCollectionVisitEnd(MapObjectCollection collection) {
        if (collection == null) {
            Intrinsics.checkNotNullParameter(null, "collection");
            throw null;
        }
    }

}
