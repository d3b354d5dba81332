package app.resources2;

import android.net.Uri;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Model;

/**
 * The card data of a car (plate, model names, picture) as CarInfo, for the trip details and the
 * acceptance card. The grab-bag d.i.a.b.e.r.f cannot name Car until the app cluster is in the build,
 * so its callers come here.
 */
public final class CarInfos {
    private CarInfos() {
    }

    /** Null when the car has no plate number or its model no name. */
    public static CarInfo of(Car car) {
        String number = car.number;
        Model model = car.model;
        String modelName = model != null ? model.name : null;
        if (number == null || modelName == null) {
            return null;
        }
        String picture = car.getIconLarge() != null ? car.getIconLarge() : car.getIconSmall();
        return new CarInfo(number, model.shortName, modelName, picture != null ? Uri.parse(picture) : null);
    }
}
