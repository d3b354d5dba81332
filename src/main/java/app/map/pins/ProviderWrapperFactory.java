/*
 * Icon updater for the icon cache. It wraps an icon in an IconBinding with only the icon and no
 * style, as IconWrapperFactory does for the cache that createTaxiCache builds. A null icon throws,
 * naming the parameter.
 */
package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

public final class ProviderWrapperFactory extends kotlin.jvm.internal.Lambda<IconBinding> implements kotlin.jvm.functions.Function1<ImageProvider, IconBinding> {
    public static final ProviderWrapperFactory INSTANCE = new ProviderWrapperFactory();

    public ProviderWrapperFactory() {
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
