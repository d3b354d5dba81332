/*
 * Binding that holds an image and an icon style and applies them together in one setIcon call.
 */
package app.map.pins;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class IconStyleBinding implements PinBinding<ImageProvider> {
    private final ImageProvider image;
    private final IconStyle style;

    @Override
    public void apply(PlacemarkMapObject mapObject) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        mapObject.setIcon(this.image, this.style);
    }

    public IconStyleBinding(ImageProvider image, IconStyle style) {
        Intrinsics.checkParameterIsNotNull(image, "value");
        Intrinsics.checkParameterIsNotNull(style, "style");
        this.image = image;
        this.style = style;
    }

    @Override
    public ImageProvider getValue() {
        // Only the image is reported, so two bindings with the same image but different styles
        // return the same value.
        return image;
    }
}
