/*
 * Reports the upload progress of one media resource to a ResourceProgressTracker as a float,
 * computed in onProgress from the progress and max counts and stored through setProgress.
 */
package app.chat.queue;

import app.resources.MediaSource;
import app.chat.mapper.ProgressListener;
import kotlin.jvm.internal.Intrinsics;

public final class MediaUploadProgressListener implements ProgressListener {
    public final ResourceProgressTracker mediaUploadTracker;
    public final MediaSource resource;

    public MediaUploadProgressListener(ResourceProgressTracker mediaUploadInfoProvider, MediaSource resource) {
        if (mediaUploadInfoProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mediaUploadInfoProvider");
            throw null;
        }
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        this.mediaUploadTracker = mediaUploadInfoProvider;
        this.resource = resource;
    }

    public void onProgress(long progress, long max) {
        // A max of zero or less yields 0.0 without dividing; otherwise 512 of 2048 gives 0.25,
        // passed with bounds 0.0 and 1.0 to f1.a.a.a.a.a.
        float value = (max > 0) ? f1.a.a.a.a.a(((float) progress) / max, 0.0f, 1.0f) : 0.0f;
        mediaUploadTracker.setProgress(resource, value);
    }
}
