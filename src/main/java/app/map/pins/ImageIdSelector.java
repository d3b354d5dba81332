package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

/**
 * Key for the icon tracker is the provider id, so two providers with the same id give equal keys.
 */
public final class ImageIdSelector extends n1.w.c.l implements n1.w.b.b<ImageProvider, String> {
    public static final ImageIdSelector INSTANCE = new ImageIdSelector();

    public ImageIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            String id = imageProvider.getId();
            n1.w.c.k.a(id, "id");
            return id;
        }
        n1.w.c.k.a("$receiver");
        throw null;
    }
}
