/*
 * Runnable that starts a Glide download-only request for one image URL so that later loads can be
 * served from Glide's cache. ImagePreloader posts it to the main thread.
 */
package app.cars.map;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloadTask implements Runnable {
    public final Context $context;
    public final String $key;

    public ImagePreloadTask(Context context, String key) {
        this.$context = context;
        this.$key = key;
    }

    @Override
    public final void run() {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.$context);
        Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(context)");
        String key = this.$key;
        com.bumptech.glide.RequestBuilder request = requestManager.downloadOnly();
        request = request.load(key);
        // Integer.MIN_VALUE for both sizes equals Glide's Target.SIZE_ORIGINAL, which requests the
        // image at its original dimensions.
        request.into(com.bumptech.glide.request.target.PreloadTarget.obtain(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }
}
