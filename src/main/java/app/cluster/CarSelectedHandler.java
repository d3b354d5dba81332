package app.cluster;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarSelectedHandler extends n1.w.c.l implements n1.w.b.b {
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
            return n1.o.a;
        }
        n1.w.c.k.a("car");
        throw null;
    }
}
