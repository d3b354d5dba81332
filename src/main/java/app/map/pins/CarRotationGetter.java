/*
 * Reads a car's course, cast to float and boxed, as the input of the pin cache's direction
 * tracker. A null car throws, naming the receiver.
 */
package app.map.pins;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarRotationGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<Car, Float> {
    public static final CarRotationGetter INSTANCE = new CarRotationGetter();

    public CarRotationGetter() {
        super(1);
    }

    @Override
    public final Float invoke(Car car) {
        if (car != null) {
            return Float.valueOf((float) car.getCourse());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
