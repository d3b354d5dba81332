/*
 * Owns at most one placemark and animates it in and out. show moves a still-valid placemark to the
 * new point and image, timing the update around any change in visibility, or else creates a new
 * placemark in the layer's collection. hide fades the placemark out with a removal callback
 * attached and forgets it at once. Invalid placemarks are never changed, only dropped.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PlacemarkHolder {
    /**
     * Null before the first show, after hide, and when the layer had no collection.
     */
    private PlacemarkMapObject placemark;

    public final void hide() {
        PlacemarkMapObject oldPlacemark = this.placemark;
        if (oldPlacemark != null) {
            // A placemark that is no longer valid is skipped; the reference is cleared below
            // either way.
            oldPlacemark = oldPlacemark.isValid() ? oldPlacemark : null;
            if (oldPlacemark != null) {
                PlacemarkMapObject validPlacemark = oldPlacemark;
                validPlacemark.setVisible(false, PinAnimations.SMOOTH_ANIMATION, new PlacemarkRemoveCallback(validPlacemark));
            }
        }
        this.placemark = null;
    }

    public final void show(Point point, MapObjectVisibilityTracker layer, ImageProvider image, MapObjectTapListener listener, boolean visible) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        PlacemarkMapObject oldPlacemark = this.placemark;
        if (oldPlacemark != null) {
            oldPlacemark = oldPlacemark.isValid() ? oldPlacemark : null;
            if (oldPlacemark != null) {
                PlacemarkMapObject validPlacemark = oldPlacemark;
                PlacemarkUpdateAction action = new PlacemarkUpdateAction(validPlacemark, image, point, visible);
                // Three cases. When the placemark becomes visible, the new icon and point are set
                // first and it then fades in at its new place. When it becomes hidden, the update
                // waits for the fade-out to finish. When visibility is unchanged, the update is
                // applied at once.
                if (validPlacemark.isVisible() != visible) {
                    if (visible) {
                        action.invoke();
                        validPlacemark.setVisible(true, PinAnimations.SMOOTH_ANIMATION, null);
                    } else {
                        // update the placemark only after the hide animation has finished
                        validPlacemark.setVisible(false, PinAnimations.SMOOTH_ANIMATION, new InvokeCallback(action));
                    }
                } else {
                    action.invoke();
                }

                // The reused placemark keeps the tap listener it got when it was created; the
                // listener passed here is not added again.
                this.placemark = validPlacemark;
                return;
            }
        }

        // With no valid placemark, a new one is created; when the layer has no collection, nothing
        // is added and the holder stays empty.
        MapObjectCollection collection = layer.getCollection();
        PlacemarkMapObject newPlacemark = null;
        PlacemarkMapObject placemarkParam;
        if (collection != null) {
            placemarkParam = collection.addPlacemark(point, image);
            if (placemarkParam != null) {
                newPlacemark = placemarkParam;
                placemarkParam.addTapListener(listener);
                placemarkParam.setZIndex(12.0F);
                // It starts hidden so that, when visible is true, the animated setVisible fades it
                // in instead of it appearing at once.
                placemarkParam.setVisible(false);
                if (visible) {
                    placemarkParam.setVisible(true, PinAnimations.SMOOTH_ANIMATION, null);
                }
            } else {
                newPlacemark = null;
            }
        }

        // This also replaces a stale invalid placemark, which is dropped without being hidden.
        this.placemark = newPlacemark;
    }
}
