/*
 * Builds one StationTapListener per station, all sharing a single ImageProvider and one weak
 * presenter reference. It sends them to the map and hides the car marker when the map is showing
 * stations. If there is no map when it runs, the list is discarded.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.runtime.image.ImageProvider;

import app.welledex.model.FuelingStation;
import app.map.pins.StationTapListener;
import app.cards.MapScreen;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StationsUpdateTask implements Runnable {
   public final StationsMapHandler owner;
   /**
    * Non-empty, since StationsMapHandler posts this task only for a list with items.
    */
   public final List stations;

   @Override
   public final void run() {
      MapScreen map = this.owner.presenter.getMap();
      if (map != null) {
         WeakReference ref = new WeakReference<>(this.owner.presenter);
         // Loaded once from a resource and shared by every marker, instead of once per station.
         ImageProvider image = ImageProvider.fromResource(map.getContext(), R.drawable.fuel_station);
         Iterable items = this.stations;
         // Sized like the station list, or 10 when it is not a Collection.
         Collection<StationTapListener> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

         for (FuelingStation station : (Iterable<FuelingStation>) items) {
            StationMarkerAction action = new StationMarkerAction(station, image, ref);
            data.add(new StationTapListener(station, image, action));
         }

         // Passes the whole marker set to updateStations with its second argument true.
         map.updateStations(data, true);
         // The car marker is hidden only when the map reports stations as shown; the car may be
         // null when there is no session.
         if (map.getShowStations()) {
            Session session = this.owner.presenter.getSession();
            Car car = session != null ? session.car : null;
            map.hideCar(car);
         }
      }

   }

   public StationsUpdateTask(StationsMapHandler owner, List stations) {
      this.owner = owner;
      this.stations = stations;
   }
}
