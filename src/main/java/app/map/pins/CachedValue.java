/*
 * Pairs a change tracker with a function that reads one value from a car.
 * CarPinController.drawPins runs each car through the function, hands the result to the tracker's
 * update, and keeps the binding it gets back when that binding is not null.
 */
package app.map.pins;

import com.yandex.mobile.drive.model.entity.Car;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CachedValue<T, U> {
    private final ChangeTracker<T, U> cache;
    private final Function1<Car, T> valueFunction;

    public final ChangeTracker<T, U> getCache() {
        return this.cache;
    }

    public final Function1<Car, T> getValueFunction() {
        return this.valueFunction;
    }

    public CachedValue(ChangeTracker<T, U> cache, Function1<? super Car, ? extends T> valueFunction) {
        Intrinsics.checkParameterIsNotNull(cache, "placemarkCache");
        Intrinsics.checkParameterIsNotNull(valueFunction, "value");
        this.cache = cache;
        this.valueFunction = (Function1<Car, T>) valueFunction;
    }
}
