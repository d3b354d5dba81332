/*
 * Wraps an icon in an IconBinding, passing only the icon and no style. This is the icon updater
 * for the cache that createTaxiCache builds, and it matches ProviderWrapperFactory in the icon
 * cache. A null icon throws.
 */
package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

public final class IconWrapperFactory extends kotlin.jvm.internal.Lambda<IconBinding> implements kotlin.jvm.functions.Function1<ImageProvider, IconBinding> {
    public static final IconWrapperFactory INSTANCE = new IconWrapperFactory();

    public IconWrapperFactory() {
        super(1);
    }

    @Override
    public final IconBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconBinding(imageProvider);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
