/*
 * Per-pin state for PinUpdater. It holds a pending bundle, trackers for the point, the icon and
 * any extra values, and two functions: one turns a car into an icon, the other turns a point and
 * an icon into a placemark adder. The bundle is set from outside and cleared by PinUpdater once
 * applied, and each tracker is committed at that point. PlacemarkCacheFactory builds the four
 * variants.
 */
package app.map.pins;

import app.welledex.model.GeoPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.runtime.image.ImageProvider;
import java.util.List;

public final class PlacemarkCache {
    /**
     * Null when nothing is pending; PinUpdater then skips the pin.
     */
    public PlacemarkBundle bundle;
    /**
     * Tracks the position, keyed by the GeoPoint that PointKeySelector yields, with
     * PointGeometryBinding as its binding.
     */
    public final ChangeTracker<Point, GeoPoint> pointCache;
    /**
     * Tracks the icon, keyed by its ImageProvider id, with bindings from the createIconUpdater
     * argument. That argument has no other use.
     */
    public final ChangeTracker<ImageProvider, String> iconCache;
    /**
     * Extra tracked values, such as the pin cache's course. They are committed together with the
     * point and the icon.
     */
    public final List<CachedValue<?, ?>> extraCaches;
    public final kotlin.jvm.functions.Function1<Car, ImageProvider> createIcon;
    public final kotlin.jvm.functions.Function2<Point, ImageProvider, PlacemarkFactory> createAdder;

    public PlacemarkCache(kotlin.jvm.functions.Function1<? super ImageProvider, ? extends PinBinding<ImageProvider>> createIconUpdater, List<? extends CachedValue<?, ?>> extraCaches, kotlin.jvm.functions.Function1<? super Car, ? extends ImageProvider> createIcon, kotlin.jvm.functions.Function2<? super Point, ? super ImageProvider, ? extends PlacemarkFactory> createAdder) {
        if (createIconUpdater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "createIconUpdater");
            throw null;
        } else if (extraCaches == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "extraCaches");
            throw null;
        } else if (createIcon == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "createIcon");
            throw null;
        } else if (createAdder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "createAdder");
            throw null;
        } else {
            // These casts only drop the wildcard bounds on the stored list and functions.
            this.extraCaches = (List<CachedValue<?, ?>>) extraCaches;
            this.createIcon = (kotlin.jvm.functions.Function1<Car, ImageProvider>) createIcon;
            this.createAdder = (kotlin.jvm.functions.Function2<Point, ImageProvider, PlacemarkFactory>) createAdder;
            this.pointCache = new ChangeTracker<>(PointKeySelector.INSTANCE, PointHolderFactory.INSTANCE);
            this.iconCache = new ChangeTracker<>(ImageIdSelector.INSTANCE, createIconUpdater);
        }
    }

    public final void setBundle(PlacemarkBundle bundle) {
        this.bundle = bundle;
    }

    public final ChangeTracker<Point, GeoPoint> getPointCache() {
        return this.pointCache;
    }

    public final ChangeTracker<ImageProvider, String> getIconCache() {
        return this.iconCache;
    }

    public final List<CachedValue<?, ?>> getExtraCaches() {
        return this.extraCaches;
    }

    /** The icon of a car's pin. */
    public final kotlin.jvm.functions.Function1<Car, ImageProvider> getIconProvider() {
        return this.createIcon;
    }

    /** Makes the adder of a new placemark at a point with an icon. */
    public final kotlin.jvm.functions.Function2<Point, ImageProvider, PlacemarkFactory> getPlacemarkFactory() {
        return this.createAdder;
    }
}
