/*
 * A DrawableImageViewTarget that shows the loaded drawable in targetView like its base class. On
 * failure it follows SavedImageTarget: it empties imageView when the file exists and posts
 * fallback on pendingJobs when it does not.
 */
package app.trips.mapimage;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public final class ImageFileTarget extends com.bumptech.glide.request.target.DrawableImageViewTarget {
    public final GlideImageConverter converter;
    public final File file;
    public final ImageView imageView;
    public final kotlin.jvm.functions.Function0 fallback;

    public ImageFileTarget(GlideImageConverter glideImageConverter, File file, ImageView imageView, kotlin.jvm.functions.Function0 fallback, ImageView targetView) {
        super(targetView);
        this.converter = glideImageConverter;
        this.file = file;
        this.imageView = imageView;
        this.fallback = fallback;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // super is not called, so the base target sets no error drawable.
        if (this.file.exists()) {
            this.imageView.setImageDrawable(null);
        } else {
            this.converter.pendingJobs.post(this.fallback);
        }
    }
}
