/*
 * Expands one Car into a lazy sequence over its pins, letting callers flat-map a list of cars into
 * all their pins.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CarListMapper instance = new CarListMapper();

    public CarListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Car car = (Car) o;
        if (car != null) {
            // The sequence is built over whatever list getPins returns and is walked only when the
            // caller iterates it.
            return kotlin.collections.CollectionsKt.asSequence((Iterable) car.getPins());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
