/*
 * Delayed task that makes a route time label visible. It holds the placemark weakly and shows it
 * only if it is still there and valid, because a later route update may have removed it in the
 * meantime.
 */
package app.offer.order;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

import java.lang.ref.WeakReference;

public final class PlacemarkShower implements Runnable {
    public final WeakReference reference;

    public PlacemarkShower(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public final void run() {
        MapObject placemarkMapObject = (PlacemarkMapObject) this.reference.get();
        if (placemarkMapObject != null && placemarkMapObject.isValid()) {
            placemarkMapObject.setVisible(true);
        }
    }
}
