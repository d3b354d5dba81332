/*
 * Key function of every PlacemarkCache icon tracker: an icon is keyed by its ImageProvider id
 * rather than by the provider object.
 */
package app.map.pins;

import com.yandex.runtime.image.ImageProvider;

public final class ImageIdSelector extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<ImageProvider, String> {
    public static final ImageIdSelector INSTANCE = new ImageIdSelector();

    public ImageIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(ImageProvider imageProvider) {
        if (imageProvider != null) {
            // A null id throws here, naming "id", instead of being returned as a null key.
            String id = imageProvider.getId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            return id;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
