/*
 * Creates the shared loading setup from a context, a MediaFileCache and a fallback URL function.
 * This setup is a ResourceLoader, a Glide RequestManager for the context, a cross-fade transition,
 * a 60-second request timeout, and headers taken from the app's common headers. Callbacks such as
 * ImageViewCallback read these public fields when they start Glide requests. cancel stops the
 * Glide request for a view and any coroutine Job stored on that view.
 */
package app.media.loading;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import kotlinx.coroutines.Job;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLoader {
    public final ResourceLoader dataSource;
    public final RequestManager requestManager;
    public final RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;
    public final LazyHeaders headers;

    public MediaLoader(Context context, MediaFileCache mediaFilesCache, Function1<? super String, ? extends Uri> fallbackUrl) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (mediaFilesCache == null) {
            Intrinsics.checkNotNullParameter(null, "mediaFilesCache");
            throw null;
        }
        if (fallbackUrl == null) {
            Intrinsics.checkNotNullParameter(null, "fallbackUrl");
            throw null;
        }
        this.dataSource = new ResourceLoader(context, mediaFilesCache, fallbackUrl);
        RequestManager manager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(manager, "Glide.with(context)");
        this.requestManager = manager;
        DrawableTransitionOptions crossFade = new DrawableTransitionOptions();
        crossFade.crossFade();
        Intrinsics.checkNotNullExpressionValue(crossFade, "DrawableTransitionOptions().crossFade()");
        this.transitionOptions = crossFade;
        // HttpGlideUrlLoader.TIMEOUT is measured in milliseconds, so 60000 means 60 seconds.
        BaseRequestOptions timeoutOptions = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, Integer.valueOf(60000));
        Intrinsics.checkNotNullExpressionValue(timeoutOptions, "RequestOptions().timeout(60000)");
        this.requestOptions = (RequestOptions) timeoutOptions;
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        // Every one of the app's headers (with the session key) goes on remote requests.
        for (Map.Entry<String, String> entry : app.util.ChatRequestsKt.commonHeaders(true).entrySet()) {
            headersBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        // Headers are built once here and reused by every remote GlideUrl.
        this.headers = headersBuilder.build();
    }

    public final void cancel(ImageView target) {
        if (target != null) {
            // A view without an id (View.NO_ID is -1) fails this check before anything is cleared,
            // because the id is also used as the tag key.
            if (!(target.getId() >= 0)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // Stops the Glide request on the view first, and then cancels the job that feeds it.
            this.requestManager.clear(target);
            // The running load job is stored as a view tag under the view's own id
            Object tag = target.getTag(target.getId());
            // A tag that is missing or is not a Job is ignored, so nothing is cancelled.
            if (!(tag instanceof Job)) {
                tag = null;
            }
            Job job = (Job) tag;
            if (job != null) {
                job.cancel((CancellationException) null);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "target");
        throw null;
    }
}
