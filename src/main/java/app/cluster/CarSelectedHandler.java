package app.cluster;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClusterSheet sheet;

    public CarSelectedHandler(ClusterSheet clusterSheet) {
        super(1);
        this.sheet = clusterSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Car car = (Car) obj;
        if (car != null) {
            // The sheet is hidden first. The listener is told only if clickListener still yields
            // one. A null car throws.
            ClusterSheet.hide(this.sheet, null, 1);
            ClusterSheet.CarSelectListener carSelectListener = this.sheet.clickListener.get();
            if (carSelectListener != null) {
                carSelectListener.onCarSelected(car);
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }
}
