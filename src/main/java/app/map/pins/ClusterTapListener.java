/*
 * Tap handler for cluster placemarks that reports the cluster currently held in its selection to a
 * weakly held listener. The selection is an atomic pair of a cluster and a flag, created with the
 * flag set to true, so other threads can replace it without locking. Two placemark holders are
 * created with it and exposed as public fields.
 */
package app.map.pins;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mobile.drive.model.entity.CarList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ClusterTapListener implements MapObjectTapListener {

    public interface Listener {
        void onClusterTap(ClusterTapListener controller, CarList.Cluster cluster);
    }

    private final WeakReference<Listener> listener;
    public final PlacemarkHolder primaryPin;
    public final PlacemarkHolder secondaryPin;
    /**
     * The first element is the cluster reported on tap, or null when there is none; this class
     * never reads the second element.
     */
    public final AtomicReference<Pair<CarList.Cluster, Boolean>> selection;

    public final PlacemarkHolder getPrimaryPin() {
        return this.primaryPin;
    }

    public final PlacemarkHolder getSecondaryPin() {
        return this.secondaryPin;
    }

    public final AtomicReference<Pair<CarList.Cluster, Boolean>> getSelection() {
        return this.selection;
    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        Intrinsics.checkParameterIsNotNull(point, "point");
        // The selection is read at tap time, so the reported cluster is the latest one set.
        CarList.Cluster selectedCluster = selection.get().getFirst();
        if (selectedCluster != null) {
            ClusterTapListener.Listener localListener = this.listener.get();
            if (localListener != null) {
                localListener.onClusterTap(this, selectedCluster);
            }
            // The tap is handled whenever a cluster is selected, even if the listener is gone;
            // with no cluster the method returns false.
            return true;
        } else {
            return false;
        }
    }

    public ClusterTapListener(ClusterTapListener.Listener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = new WeakReference<>(listener);
        this.primaryPin = new PlacemarkHolder();
        this.secondaryPin = new PlacemarkHolder();
        // no cluster is selected initially
        this.selection = new AtomicReference<>(new Pair<CarList.Cluster, Boolean>(null, Boolean.valueOf(true)));
    }
}
