/*
 * Chooses a car's icon for the icon cache by whether MarkerImages has a listener registered. With
 * a listener it returns a DotPinProvider for the car; without one it returns an EmptyMarkerImage.
 */
package app.map.pins;

import app.drive.common.MarkerImages;
import app.map.marker.DotPinProvider;
import app.map.marker.PlainPinStyle;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.runtime.image.ImageProvider;

public final class CarIconProviderFactory extends kotlin.jvm.internal.Lambda<ImageProvider> implements kotlin.jvm.functions.Function1<Car, ImageProvider> {
    public static final CarIconProviderFactory INSTANCE = new CarIconProviderFactory();

    public CarIconProviderFactory() {
        super(1);
    }

    @Override
    public final ImageProvider invoke(Car car) {
        if (car != null) {
            // The listener is read once into a local, so the null check and the branch both see
            // the same value even if the static field changes meanwhile.
            MarkerImages.ImageLoadListener listener = MarkerImages.listener;
            ImageProvider provider;
            if (listener != null) {
                // The registered listener has to be a PlainPinStyle
                PlainPinStyle factory = (PlainPinStyle) listener;
                provider = new DotPinProvider(car);
            } else {
                provider = new MarkerImages.EmptyMarkerImage();
            }
            return provider;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
