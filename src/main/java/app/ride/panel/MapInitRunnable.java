/*
 * Posted runnable that, when run, sets ClearAction.INSTANCE as the given map's on-ready action.
 */
package app.ride.panel;

import app.cards.ClearAction;
import app.cards.MapScreen;

public final class MapInitRunnable implements Runnable {
    public final MapScreen map;

    public MapInitRunnable(MapScreen map) {
        this.map = map;
    }

    @Override
    public final void run() {
        map.setOnReady(ClearAction.INSTANCE);
    }
}
