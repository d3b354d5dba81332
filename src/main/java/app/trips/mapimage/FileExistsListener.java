/*
 * Glide listener for the first try of GlideImageConverter.load. It tells the source when the saved
 * bitmap is ready. It reports a failure only when the file exists, since a missing file means the
 * conversion was queued instead. The source must also implement LoadCallback, or the cast throws
 * ClassCastException.
 */
package app.trips.mapimage;

import app.trip.list.map.LoadCallback;

import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

public final class FileExistsListener implements com.bumptech.glide.request.RequestListener<android.graphics.Bitmap> {
    public final ImageLoadSource source;
    public final File file;

    public FileExistsListener(ImageLoadSource imageLoadSource, File file) {
        this.source = imageLoadSource;
        this.file = file;
    }

    @Override
    public final boolean onResourceReady(android.graphics.Bitmap resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Null checks on model, target and dataSource throw through the Kotlin null-check helper
        // before the source is told anything.
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }
        if (target == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
        if (dataSource == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dataSource");
            throw null;
        }
        ((LoadCallback) this.source).onLoaded();
        // Returning false lets Glide go on to deliver the bitmap to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, boolean isFirstResource) {
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }
        if (target == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
        // A missing file is not a failure to report, because SavedImageTarget posts the conversion
        // in that case.
        if (this.file.exists()) {
            ((LoadCallback) this.source).onLoadFailed();
        }
        return false;
    }
}
