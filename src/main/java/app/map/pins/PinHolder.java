/*
 * Pairs a pin's PlacemarkCache with its live map placemark. The cache is required and fixed. The
 * placemark starts null and is set by PinUpdater, which makes a new one whenever it is null or no
 * longer valid.
 */
package app.map.pins;

import com.yandex.mapkit.map.PlacemarkMapObject;

public final class PinHolder {
    public final PlacemarkCache cache;
    public PlacemarkMapObject placemark;

    public PinHolder(PlacemarkCache cache) {
        if (cache != null) {
            this.cache = cache;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cache");
            throw null;
        }
    }

    public final PlacemarkCache getCache() {
        return this.cache;
    }

    public final PlacemarkMapObject getPlacemark() {
        return this.placemark;
    }

    public final void setPlacemark(PlacemarkMapObject placemark) {
        this.placemark = placemark;
    }
}
