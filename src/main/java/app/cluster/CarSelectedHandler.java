/*
 * Handles the choice of a car in a ClusterSheet. It starts the sheet's close animation, then
 * passes the car to the listener returned by the sheet's click listener reference, if there is
 * one. A null car fails through checkNotNullParameter.
 */
package app.cluster;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Car, kotlin.Unit> {
    public final ClusterSheet sheet;

    public CarSelectedHandler(ClusterSheet clusterSheet) {
        super(1);
        this.sheet = clusterSheet;
    }

    @Override
    public kotlin.Unit invoke(Car car) {
        if (car != null) {
            this.sheet.animateClose();
            ClusterSheet.CarSelectListener carSelectListener = this.sheet.getClickListener().get();
            if (carSelectListener != null) {
                carSelectListener.onCarSelected(car);
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }
}
