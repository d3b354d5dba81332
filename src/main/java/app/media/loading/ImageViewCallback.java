/*
 * Shows loaded media in one ImageView through the shared Glide RequestManager, cross-fade and
 * settings held by MediaLoader. Each load is drawn through a new RippleImageTarget wrapping the
 * view. A ready URI is loaded directly with Glide's disk cache turned off. A resource whose URL
 * has the file scheme takes that same direct route. Any other resource URL is loaded remotely with
 * the loader's headers and request options.
 */
package app.media.loading;

import android.net.Uri;
import android.widget.ImageView;
import app.ui.target.RippleImageTarget;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewCallback implements MediaCallback {
    public final MediaLoader loader;
    public final ImageView view;

    public ImageViewCallback(MediaLoader loader, ImageView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onUri(Uri uri, String mimeType) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
        RequestBuilder builder = this.loader.requestManager.asDrawable();
        builder = builder.load(uri);
        // Glide's disk cache is switched off for everything loaded on this path, including file
        // resources sent here from onResource.
        RequestBuilder strategyBuilder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        strategyBuilder.transition(this.loader.transitionOptions);
        strategyBuilder.into(new RippleImageTarget(this.view));
    }

    @Override
    public void onResource(ResourceLoader.Resource resource) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        Uri uri = resource.url;
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            onUri(uri, null);
            return;
        }
        // Remote resources are loaded through a GlideUrl carrying the shared headers
        RequestManager requestManager = this.loader.requestManager;
        GlideUrl glideUrl = new GlideUrl(uri.toString(), this.loader.headers);
        RequestBuilder builder = requestManager.asDrawable();
        builder = builder.load(glideUrl);
        builder.transition(this.loader.transitionOptions);
        // Applies the loader's request options, including its 60-second timeout, which only the
        // remote path uses.
        RequestBuilder load = builder.apply(this.loader.requestOptions);
        RippleImageTarget target = new RippleImageTarget(this.view);
        load.into(target);
        Intrinsics.checkNotNullExpressionValue(target, "requestManager\n         \u2026eImageViewTarget(target))");
    }
}
