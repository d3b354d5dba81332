/*
 * Default cluster-tap handler set by CarMapView's constructor; it ignores the cluster, so cluster
 * taps do nothing until setOnClusterTapped supplies a handler.
 */
package app.cards;

import com.yandex.mobile.drive.model.entity.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpClusterTapHandler extends Lambda<Unit> implements Function1<CarList.Cluster, Unit> {
    public static final NoOpClusterTapHandler INSTANCE = new NoOpClusterTapHandler();

    public NoOpClusterTapHandler() {
        super(1);
    }

    @Override
    public Unit invoke(CarList.Cluster cluster) {
        return Unit.INSTANCE;
    }
}
