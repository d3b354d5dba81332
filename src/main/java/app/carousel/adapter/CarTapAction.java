package app.carousel.adapter;

import com.yandex.mobile.drive.model.entity.Car;

/**
 * Forwards a tap on a car row to the adapter's onTapListener, with the car captured at bind time.
 */
public final class CarTapAction extends n1.w.c.l implements n1.w.b.a {
    public final ClusterListAdapter adapter;
    public final Car car;

    public CarTapAction(ClusterListAdapter clusterListAdapter, Car car) {
        super(0);
        this.adapter = clusterListAdapter;
        this.car = car;
    }

    @Override
    public Object invoke() {
        this.adapter.onTapListener.invoke(this.car);
        return n1.o.a;
    }
}
