/*
 * Icon function of the cache that createTaxiCache builds. The car's pin is a SalePinProvider made
 * only from the car's style value, so cars with equal style values get providers built from equal
 * input.
 */
package app.map.pins;

import app.map.marker.SalePinProvider;
import com.yandex.mobile.drive.model.entity.Car;

public final class CarIdWrapperFactory extends kotlin.jvm.internal.Lambda<SalePinProvider> implements kotlin.jvm.functions.Function1<Car, SalePinProvider> {
    public static final CarIdWrapperFactory INSTANCE = new CarIdWrapperFactory();

    public CarIdWrapperFactory() {
        super(1);
    }

    @Override
    public final SalePinProvider invoke(Car car) {
        if (car != null) {
            return new SalePinProvider(car.getStyleValue());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
