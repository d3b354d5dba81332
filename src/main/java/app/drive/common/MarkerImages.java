/*
 * Holds a static image-load listener slot and an image provider whose image is a blank 1×1 bitmap.
 */
package app.drive.common;

import android.graphics.Bitmap;

import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerImages {
    public static final MarkerImages INSTANCE = new MarkerImages();
    public static ImageLoadListener listener;

    public interface ImageLoadListener {
    }

    public static final class EmptyMarkerImage extends ImageProvider {

        @Override
        public Bitmap getImage() {
            // A new bitmap is created on every call; nothing is cached.
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)");
            return createBitmap;
        }

        @Override
        public String getId() {
            // Every EmptyMarkerImage returns the same constant id.
            return "";
        }
    }
}
