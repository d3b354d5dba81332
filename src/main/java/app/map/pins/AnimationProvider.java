/*
 * Holds a shared quarter-second SMOOTH MapKit animation, the same setting as PlacemarkAnimation.
 */
package app.map.pins;

import com.yandex.mapkit.Animation;

public final class AnimationProvider {
    public static final Animation animation = new Animation(Animation.Type.SMOOTH, 0.25f);

    public static final Animation getAnimation() {
        return animation;
    }
}
