/*
 * Turns the station map reply into FuelingStation objects and posts a StationsUpdateTask onto
 * root. The task builds the map markers later, outside this callback.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.FuelingMap;
import com.yandex.mobile.drive.model.entity.FuelingStationDto;

import app.welledex.model.FuelingStationMapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StationsMapHandler extends Lambda implements Function1 {
   public final DrivePresenter presenter;

   @Override
   public Object invoke(Object response) {
      // The untyped Function1 entry point; it casts the reply and always returns Unit.
      this.invoke((FuelingMap) response);
      return Unit.INSTANCE;
   }

   public final void invoke(FuelingMap response) {
      FuelingMap.Map map;
      Iterable stationDtos;
      ArrayList stations;
      // A null reply, map or station list leaves stations null, so nothing is posted.
      if (response != null && (map = response.map) != null && (stationDtos = map.stations) != null) {
         // The list is sized from the source when it is a Collection, or 10 otherwise.
         stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stationDtos, 10));
         for (FuelingStationDto station : (Iterable<FuelingStationDto>) stationDtos) {
            stations.add(FuelingStationMapper.toFuelingStation(station));
         }
      } else {
         stations = null;
      }

      // An empty or missing list posts nothing, so markers already on the map stay as they are.
      boolean empty = stations == null || stations.isEmpty();
      if (!empty) {
         this.presenter.root.post(new StationsUpdateTask(this, stations));
      }

   }

   public StationsMapHandler(DrivePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
