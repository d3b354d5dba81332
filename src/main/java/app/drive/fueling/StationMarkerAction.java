/*
 * Tap action attached to each station marker. It forwards the tapped station to showStationOnMap
 * while the presenter is still alive.
 */
package app.drive.fueling;

import com.yandex.runtime.image.ImageProvider;

import app.welledex.model.FuelingStation;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StationMarkerAction extends Lambda implements Function0 {
   public final FuelingStation station;
   /**
    * Weak, so markers left on the map do not keep the presenter alive; a tap after collection does
    * nothing.
    */
   public final WeakReference presenterRef;

   @Override
   public Object invoke() {
      DrivePresenter presenter = (DrivePresenter) this.presenterRef.get();
      if (presenter != null) {
         DrivePresenter.showStationOnMap(presenter, this.station);
      }
      return Unit.INSTANCE;
   }

   /**
    * The image argument is accepted but not kept.
    */
   public StationMarkerAction(FuelingStation station, ImageProvider image, WeakReference presenterRef) {
      super(0);
      this.station = station;
      this.presenterRef = presenterRef;
   }
}
