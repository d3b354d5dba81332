/*
 * Holds a fixed direction as a PinBinding<Float>: apply sets it on a placemark, and getValue
 * returns it for ChangeTracker.commit to record.
 */
package app.map.pins;

import com.yandex.mapkit.map.PlacemarkMapObject;

public final class DirectionUpdater implements PinBinding<Float> {
    public final float direction;

    public DirectionUpdater(float direction) {
        this.direction = direction;
    }

    @Override
    public void apply(PlacemarkMapObject mapObject) {
        mapObject.setDirection(direction);
    }

    @Override
    public Float getValue() {
        return this.direction;
    }
}
