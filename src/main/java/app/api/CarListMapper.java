package app.api;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarListMapper extends n1.w.c.l implements n1.w.b.b {
    public static final CarListMapper instance = new CarListMapper();

    public CarListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Car car = (Car) o;
        if (car != null) {
            return n1.r.i.a((Iterable) car.getPins());
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
