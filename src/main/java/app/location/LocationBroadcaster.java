/*
 * Stores the latest published location and passes each one to every registered observer in list
 * order. addIfAbsent keeps any observer from being added twice, and the copy-on-write list lets
 * observers unsubscribe during a publish.
 */
package app.location;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class LocationBroadcaster {
    public final CopyOnWriteArrayList<LocationObserver> listeners = new CopyOnWriteArrayList();
    public Location lastLocation;

    public final void publishLocation(@NotNull Location location) {
        lastLocation = location;
        for (LocationObserver listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    public final void addListener(@NotNull LocationObserver listener) {
        listeners.addIfAbsent(listener);
    }

    public final void removeListener(@NotNull LocationObserver listener) {
        listeners.remove(listener);
    }
}
