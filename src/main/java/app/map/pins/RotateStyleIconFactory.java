package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

/**
 * Icon binding for rotating pins. Each binding carries the shared ROTATE style, the same one
 * RotatePointIconFactory places with.
 */
public final class RotateStyleIconFactory extends n1.w.c.l implements n1.w.b.b<ImageProvider, IconStyleBinding> {
    public static final RotateStyleIconFactory INSTANCE = new RotateStyleIconFactory();

    public RotateStyleIconFactory() {
        super(1);
    }

    @Override
    public final IconStyleBinding invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            return new IconStyleBinding(imageProvider, PlacemarkCacheFactory.getRotateStyle(PlacemarkCacheFactory.INSTANCE));
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
