/*
 * Icon function of the default cache. It returns a BubbleProvider for the car plus the overlay
 * that createCarModel picks: a sale, future-only or fuel overlay, depending on the car's fields.
 */
package app.map.pins;

import app.map.marker.BubbleProvider;
import com.yandex.mobile.drive.model.entity.Car;

public final class CarPlacemarkFactory extends kotlin.jvm.internal.Lambda<BubbleProvider> implements kotlin.jvm.functions.Function1<Car, BubbleProvider> {
    public static final CarPlacemarkFactory INSTANCE = new CarPlacemarkFactory();

    public CarPlacemarkFactory() {
        super(1);
    }

    @Override
    public final BubbleProvider invoke(Car car) {
        if (car != null) {
            return new BubbleProvider(car, PlacemarkCacheFactory.INSTANCE.createCarModel(car));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
