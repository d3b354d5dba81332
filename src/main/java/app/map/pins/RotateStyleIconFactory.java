/*
 * Icon updater for the pin cache. It wraps an icon in an IconStyleBinding with the rotate
 * IconStyle, the same style RotatePointIconFactory gives new placemarks, so a refreshed icon keeps
 * rotating with the direction. A null icon throws.
 */
package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

public final class RotateStyleIconFactory extends kotlin.jvm.internal.Lambda<IconStyleBinding> implements kotlin.jvm.functions.Function1<ImageProvider, IconStyleBinding> {
    public static final RotateStyleIconFactory INSTANCE = new RotateStyleIconFactory();

    public RotateStyleIconFactory() {
        super(1);
    }

    @Override
    public final IconStyleBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconStyleBinding(imageProvider, PlacemarkCacheFactory.getRotateStyle(PlacemarkCacheFactory.INSTANCE));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
