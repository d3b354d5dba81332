/*
 * Default car-tap handler set by CarMapView's constructor; it ignores the car, so onCarTap has
 * something to call before setOnCarTapped runs.
 */
package app.cards;

import com.yandex.mobile.drive.model.entity.Car;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpCarTapHandler extends Lambda<Unit> implements Function1<Car, Unit> {
    public static final NoOpCarTapHandler INSTANCE = new NoOpCarTapHandler();

    public NoOpCarTapHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Car car) {
        return Unit.INSTANCE;
    }
}
