/*
 * Holds the shared smooth 0.25-second animation that PlacemarkHolder uses to show and hide
 * placemarks.
 */
package app.map.pins;

import com.yandex.mapkit.Animation;

public final class PinAnimations {
    public static final Animation SMOOTH_ANIMATION;

    static {
        SMOOTH_ANIMATION = new Animation(Animation.Type.SMOOTH, 0.25F);
    }
}
