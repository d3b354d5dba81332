/*
 * Tap handler for one car row in ClusterListAdapter: when invoked, it passes its stored Car to
 * that adapter's onTapListener and returns Unit.
 */
package app.carousel.adapter;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarTapAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
        return kotlin.Unit.INSTANCE;
    }
}
