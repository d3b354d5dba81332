/*
 * Builds the four PlacemarkCache variants and holds the two icon styles they share. Each variant
 * picks an icon function for cars, an icon updater and a placemark adder, and only the pin variant
 * adds a course tracker.
 */
package app.map.pins;

import android.graphics.PointF;

import app.drive.common.DriveSdkConfig;
import app.map.marker.FuelOverlay;
import app.map.marker.FutureOverlay;
import app.map.marker.PinOverlay;
import app.map.marker.SaleProvider;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.RotationType;
import com.yandex.mobile.drive.model.entity.Car;

public final class PlacemarkCacheFactory {
    public static final PlacemarkCacheFactory INSTANCE = new PlacemarkCacheFactory();
    /**
     * The anchor (0.5, 1.5) is in icon-relative units: the icon is centered horizontally, and the
     * point sits half an icon height below the icon's bottom edge. The icon therefore floats above
     * its location.
     */
    public static final IconStyle anchorStyle = new IconStyle().setAnchor(new PointF(0.5f, 1.5f));
    /**
     * Turns the icon with the placemark's direction, which is fed by the course tracker in
     * createPinCache.
     */
    public static final IconStyle rotateStyle = new IconStyle().setRotationType(RotationType.ROTATE);

    public static final IconStyle getAnchorStyle(PlacemarkCacheFactory factory) {
        return anchorStyle;
    }

    public static final IconStyle getRotateStyle(PlacemarkCacheFactory factory) {
        return rotateStyle;
    }

    public final PlacemarkCache createTaxiCache() {
        return new PlacemarkCache(IconWrapperFactory.INSTANCE, kotlin.collections.EmptyList.INSTANCE, CarIdWrapperFactory.INSTANCE, PointIconWrapperFactory.INSTANCE);
    }

    public final PlacemarkCache createIconCache() {
        return new PlacemarkCache(ProviderWrapperFactory.INSTANCE, kotlin.collections.EmptyList.INSTANCE, CarIconProviderFactory.INSTANCE, PointIconFactory.INSTANCE);
    }

    public final PlacemarkCache createDefaultCache() {
        return new PlacemarkCache(AnchorStyleIconFactory.INSTANCE, kotlin.collections.EmptyList.INSTANCE, CarPlacemarkFactory.INSTANCE, AnchorPointIconFactory.INSTANCE);
    }

    public final PlacemarkCache createPinCache() {
        // The extra tracker reads the course through CarRotationGetter, keys it as a Float and
        // binds it as a DirectionUpdater.
        return new PlacemarkCache(RotateStyleIconFactory.INSTANCE, kotlin.collections.CollectionsKt.<CachedValue<?, ?>>listOf(new CachedValue(new ChangeTracker(FloatConverter.INSTANCE, FloatWrapperFactory.INSTANCE), CarRotationGetter.INSTANCE)), CarDescriptorFactory.INSTANCE, RotatePointIconFactory.INSTANCE);
    }

    public final PinOverlay createCarModel(Car car) {
        // Order decides the result: a non-null style value wins over getHasOnlyFuture, and the
        // fuel overlay is the fallback for every other car.
        if (car.getStyleValue() != null) {
            return new SaleProvider();
        }
        if (car.getHasOnlyFuture()) {
            return new FutureOverlay();
        }
        return new FuelOverlay(DriveSdkConfig.Companion.getApplication(), car.getFuelLevel(), car.isPorsche(), car.isElectric());
    }
}
