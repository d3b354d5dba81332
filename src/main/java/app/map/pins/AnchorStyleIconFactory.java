/*
 * Turns an icon into an IconStyleBinding that carries the anchor IconStyle. The default cache uses
 * it to update the icon of placemarks that already exist, matching the style its adder gives new
 * ones.
 */
package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

public final class AnchorStyleIconFactory extends kotlin.jvm.internal.Lambda<IconStyleBinding> implements kotlin.jvm.functions.Function1<ImageProvider, IconStyleBinding> {
    public static final AnchorStyleIconFactory INSTANCE = new AnchorStyleIconFactory();

    public AnchorStyleIconFactory() {
        super(1);
    }

    @Override
    public final IconStyleBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconStyleBinding(imageProvider, PlacemarkCacheFactory.getAnchorStyle(PlacemarkCacheFactory.INSTANCE));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
