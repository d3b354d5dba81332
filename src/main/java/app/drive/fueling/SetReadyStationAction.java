/*
 * A deferred action that sets station1 as the ready station in the presenter's station panel. The
 * updater is held only to reach its presenter.
 */
package app.drive.fueling;

import app.welledex.model.FuelingStation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetReadyStationAction extends Lambda implements Function0 {
   public final FuelingStation station1;
   public final FuelingStateUpdater updater;

   @Override
   public Object invoke() {
      // Goes through the static accessor, because the panel belongs to the presenter the updater
      // holds.
      DrivePresenter.getStationPanel(this.updater.presenter).setReadyStation(this.station1);
      return Unit.INSTANCE;
   }

   public SetReadyStationAction(FuelingStation station1, FuelingStateUpdater updater) {
      super(0);
      this.station1 = station1;
      this.updater = updater;
   }
}
