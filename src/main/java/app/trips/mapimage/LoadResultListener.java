/*
 * Glide listener that reports each load outcome to the source: onLoaded when a bitmap is ready and
 * onLoadFailed on every failure, with no check on whether a file exists. The source must implement
 * LoadCallback, or the cast throws.
 */
package app.trips.mapimage;

import app.trip.list.map.LoadCallback;

import com.bumptech.glide.load.engine.GlideException;

public final class LoadResultListener implements com.bumptech.glide.request.RequestListener<android.graphics.Bitmap> {
    public final ImageLoadSource source;

    public LoadResultListener(ImageLoadSource imageLoadSource) {
        this.source = imageLoadSource;
    }

    @Override
    public final boolean onResourceReady(android.graphics.Bitmap resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // model, target and dataSource must be non-null, or the Kotlin null-check helper throws.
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
        // Returning false lets Glide still hand the bitmap to the target.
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
        ((LoadCallback) this.source).onLoadFailed();
        return false;
    }
}
