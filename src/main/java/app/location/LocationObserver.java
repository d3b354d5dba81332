/*
 * Single callback through which observers receive each published location.
 */
package app.location;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

public interface LocationObserver {
    void onLocationChanged(@NotNull Location location);
}
