package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

/**
 * Icon binding for default pins. Every binding reuses the shared anchor style, so icons sit above
 * their point.
 */
public final class AnchorStyleIconFactory extends n1.w.c.l implements n1.w.b.b<ImageProvider, IconStyleBinding> {
    public static final AnchorStyleIconFactory INSTANCE = new AnchorStyleIconFactory();

    public AnchorStyleIconFactory() {
        super(1);
    }

    @Override
    public final IconStyleBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconStyleBinding(imageProvider, PlacemarkCacheFactory.getAnchorStyle(PlacemarkCacheFactory.INSTANCE));
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
