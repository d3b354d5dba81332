package app.map.pins;

import app.map.marker.BubbleProvider;
import com.yandex.mobile.drive.model.entity.Car;

/**
 * Bubble icon for default pins. createCarModel picks the overlay inside from the car's state.
 */
public final class CarPlacemarkFactory extends n1.w.c.l implements n1.w.b.b<Car, BubbleProvider> {
    public static final CarPlacemarkFactory INSTANCE = new CarPlacemarkFactory();

    public CarPlacemarkFactory() {
        super(1);
    }

    @Override
    public final BubbleProvider invoke(Car car) {
        if (car != null) {
            return new BubbleProvider(car, PlacemarkCacheFactory.INSTANCE.createCarModel(car));
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
