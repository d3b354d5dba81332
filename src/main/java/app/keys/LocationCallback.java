/*
 * Location-update handler that PermissionManager gives each new LocationTracker once location
 * permission is granted. Each fix is forwarded to the observer registered through
 * PermissionManager.attach and is also reported to the metrics library. Updates are dropped once
 * the held activity has been collected.
 */
package app.keys;

import android.app.Activity;
import android.location.Location;

import com.yandex.metrica.YandexMetrica;

import java.lang.ref.WeakReference;

import app.location.LocationObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LocationCallback extends Lambda<Unit> implements Function2<Location, String, Unit> {
    public final WeakReference $activityRef;

    public LocationCallback(WeakReference weakReference) {
        super(2);
        this.$activityRef = weakReference;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Location location, String str) {
        Activity activity = (Activity) this.$activityRef.get();
        // A null fix or a collected activity skips both the observer and the metrics report. The
        // String argument is never read.
        if (activity != null && location != null) {
            WeakReference<LocationObserver> weakReference = PermissionManager.listenerRef;
            if (weakReference != null) {
                LocationObserver observer = weakReference.get();
                if (observer != null) {
                    observer.onLocationChanged(location);
                }
            }
            YandexMetrica.setLocation(location);
        }
        return Unit.INSTANCE;
    }
}
