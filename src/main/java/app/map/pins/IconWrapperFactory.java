package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

/**
 * Icon binding for the taxi variant: the same plain IconBinding as ProviderWrapperFactory, with no
 * style.
 */
public final class IconWrapperFactory extends n1.w.c.l implements n1.w.b.b<ImageProvider, IconBinding> {
    public static final IconWrapperFactory INSTANCE = new IconWrapperFactory();

    public IconWrapperFactory() {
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
