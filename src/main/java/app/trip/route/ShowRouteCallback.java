/*
 * A map task callback that starts the route animation on the overlay once the start marker's
 * fade-in has finished.
 */
package app.trip.route;

import com.yandex.mapkit.map.Callback;

public final class ShowRouteCallback implements Callback {

    public final TripRouteOverlay presenter;

    public ShowRouteCallback(final TripRouteOverlay presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTaskFinished() {
        this.presenter.showRoute();
    }


}
