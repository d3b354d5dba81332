/*
 * Passed to the sheet's open call by ShowStationAction. When invoked, it puts that action's
 * station into the station panel.
 */
package app.drive.fueling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetStationAction extends Lambda implements Function0 {
   public final ShowStationAction owner;

   @Override
   public Object invoke() {
      // Reads the owner's presenter and station at call time.
      DrivePresenter.getStationPanel(this.owner.presenter).setStation(this.owner.station);
      return Unit.INSTANCE;
   }

   public SetStationAction(ShowStationAction owner) {
      super(0);
      this.owner = owner;
   }
}
