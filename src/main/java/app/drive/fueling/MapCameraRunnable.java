/*
 * Runnable that moves the given map's camera to the user's location, passing EmptyAction.INSTANCE.
 */
package app.drive.fueling;

import app.cards.MapScreen;

public final class MapCameraRunnable implements Runnable {
    public final MapScreen map;

    public MapCameraRunnable(MapScreen map) {
        this.map = map;
    }

    @Override
    public final void run() {
        this.map.moveToUserLocation(EmptyAction.INSTANCE);
    }
}
