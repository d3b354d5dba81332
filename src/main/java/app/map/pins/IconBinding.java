/*
 * Binding that holds one icon image: apply sets that image as the placemark's icon, and getValue
 * returns it. The constructor rejects a null image, so apply never sets a null icon.
 */
package app.map.pins;

import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class IconBinding implements PinBinding<ImageProvider> {
    private final ImageProvider icon;

    @Override
    public void apply(PlacemarkMapObject mapObject) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        mapObject.setIcon(this.icon);
    }

    public IconBinding(ImageProvider icon) {
        Intrinsics.checkParameterIsNotNull(icon, "value");
        this.icon = icon;
    }

    @Override
    public ImageProvider getValue() {
        return icon;
    }
}
