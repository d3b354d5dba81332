/*
 * Runs a delayed camera fit posted by RidePresenter.scheduleCameraFit: it pads the map, then waits
 * until the map is ready and fires MapFitCallback.
 */
package app.drive.fueling;

import app.Dimens;
import app.cards.MapScreen;

public final class MapFitRunnable implements Runnable {
    public final RidePresenter presenter;
    public final MapScreen map;

    public MapFitRunnable(RidePresenter presenter, MapScreen map) {
        this.presenter = presenter;
        this.map = map;
    }

    @Override
    public final void run() {
        // The fourth inset adds ScreenConstants.previewHeight to dp60Float, so it is larger than
        // the other three by the panel's preview height.
        this.map.setPadding(Dimens.dp60Float, Dimens.dp60Float, Dimens.dp60Float, ((float) ScreenConstants.previewHeight) + Dimens.dp60Float);
        this.map.afterMapReady(new MapFitCallback(this));
    }
}
