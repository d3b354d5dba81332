/*
 * Connects a media load back to MediaFileLoader under one MediaSource key. A ready URI goes
 * straight to the listener with its MIME type. A downloaded resource is passed with the listener
 * to the loader's cacheAndNotify, and the result is put into the loader's notifyJobs under the
 * key. Null arguments throw before anything else runs.
 */
package app.media.loading;

import android.net.Uri;
import app.resources.MediaSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CachingCallback implements MediaCallback {
    public final MediaFileLoader cache;
    public final MediaSource key;
    public final Function2 listener;

    public CachingCallback(MediaFileLoader cache, MediaSource key, Function2 listener) {
        this.cache = cache;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onUri(Uri uri, String mimeType) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
        this.listener.invoke(uri, mimeType);
    }

    @Override
    public void onResource(ResourceLoader.Resource resource) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        MediaFileLoader cache = this.cache;
        MediaSource mediaSource = this.key;
        Function2 function2 = this.listener;
        cache.notifyJobs.put(mediaSource, cache.cacheAndNotify(resource, function2));
    }
}
