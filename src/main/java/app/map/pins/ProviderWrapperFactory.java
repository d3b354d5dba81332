package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

/**
 * Icon binding for the icon-only variant: a plain IconBinding with no IconStyle, unlike the anchor
 * and rotate variants.
 */
public final class ProviderWrapperFactory extends n1.w.c.l implements n1.w.b.b<ImageProvider, IconBinding> {
    public static final ProviderWrapperFactory INSTANCE = new ProviderWrapperFactory();

    public ProviderWrapperFactory() {
        super(1);
    }

    @Override
    public final IconBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconBinding(imageProvider);
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
