package app.ride.panel;

import app.Dimens;
import app.cards.MapScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Pads the map for the collapsed panel, then updates the panel layout once the map is ready (setOnReady).
 */
public final class MapCenterRunnable implements Runnable {
    public final RideScreen screen;
    public final MapScreen map;

    public MapCenterRunnable(RideScreen screen, MapScreen map) {
        this.screen = screen;
        this.map = map;
    }

    @Override
    public final void run() {
        class RootAction extends Lambda implements Function0 {
            public RootAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MapCenterRunnable.this.screen.root.requestLayout();
                return Unit.INSTANCE;
            }
        }

        MapScreen mapScreen = map;
        // The bottom inset is the peek plus the normal padding: padding 16 and peek 600 give 616.
        float padding = Dimens.mapPadding;
        // Keeps the panel's preview area clear of map content.
        mapScreen.setPadding(padding, padding, padding, PanelDimens.peekHeight + padding);
        // The layout update is handed to setOnReady instead of running right after the padding
        // change.
        mapScreen.setOnReady(new RootAction());
    }
}
