/*
 * scheduleOutdatedCheck posts this task 60 seconds after the last applied result, and a newer
 * result cancels it. When it runs and the loader is not stopped, each listener still referenced
 * gets onOutdated, so OutdatedAwareSource drops the tags on the next load.
 */
package app.cars.map;

import java.lang.ref.WeakReference;

public final class OutdatedRunnable implements Runnable {
    public final CarsLoader loader;

    public OutdatedRunnable(CarsLoader carsLoader) {
        this.loader = carsLoader;
    }

    @Override
    public final void run() {
        if (!this.loader.stopped) {
            for (WeakReference weakReference : this.loader.listeners) {
                CarsLoader.CarsListener carsListener = (CarsLoader.CarsListener) weakReference.get();
                if (carsListener != null) {
                    carsListener.onOutdated();
                }
            }
        }
    }
}
