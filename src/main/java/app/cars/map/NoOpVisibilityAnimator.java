/*
 * Animator that rejects a null collection and otherwise does nothing, so visibility changes take
 * effect without animation.
 */
package app.cars.map;

import com.yandex.mapkit.map.MapObjectCollection;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpVisibilityAnimator implements CollectionVisibilityAnimator {
    @Override
    public void animate(MapObjectCollection layer, boolean visible) {
        if (layer == null) {
            Intrinsics.checkNotNullParameter(null, "layer");
            throw null;
        }
    }
}
