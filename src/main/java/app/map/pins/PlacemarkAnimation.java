/*
 * Shared quarter-second SMOOTH animation that PinUpdater uses to show new placemarks.
 */
package app.map.pins;

import com.yandex.mapkit.Animation;

public final class PlacemarkAnimation {
    public static final Animation smoothAnimation = new Animation(Animation.Type.SMOOTH, 0.25f);
}
