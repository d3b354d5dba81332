/*
 * The block action that showStationOnMap sets when a station is already showing. Invoking it
 * reopens the sheet and passes a SetStationAction, so the newly tapped station replaces the old
 * one in the panel.
 */
package app.drive.fueling;

import app.welledex.model.FuelingStation;
import app.map.panel.HeaderSlideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowStationAction extends Lambda implements Function0 {
   /**
    * Held strongly, unlike the marker and info handlers, which hold the presenter weakly.
    */
   public final DrivePresenter presenter;
   public final FuelingStation station;

   @Override
   public Object invoke() {
      // SetStationAction is handed to open; the other arguments pass true, null, 0 and an empty
      // action.
      this.presenter.root.getScroll().open(new SetStationAction(this), true, null, Integer.valueOf(0), EmptyAction.INSTANCE);
      return Unit.INSTANCE;
   }

   public ShowStationAction(DrivePresenter presenter, FuelingStation station) {
      super(0);
      this.presenter = presenter;
      this.station = station;
   }
}
