/*
 * Maps a car to the CarPinProvider that serves as its icon in the pin cache, the cache whose
 * placemarks also track the car's course. A null car throws, naming the parameter.
 */
package app.map.pins;

import app.map.marker.CarPinProvider;
import com.yandex.mobile.drive.model.entity.Car;

public final class CarDescriptorFactory extends kotlin.jvm.internal.Lambda<CarPinProvider> implements kotlin.jvm.functions.Function1<Car, CarPinProvider> {
    public static final CarDescriptorFactory INSTANCE = new CarDescriptorFactory();

    public CarDescriptorFactory() {
        super(1);
    }

    @Override
    public final CarPinProvider invoke(Car car) {
        if (car != null) {
            return new CarPinProvider(car);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
