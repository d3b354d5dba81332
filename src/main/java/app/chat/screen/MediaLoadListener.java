/*
 * Opens a chat media file when the view reports one. It shows the loading overlay, cancels the
 * load and notify jobs the MediaFileLoader still holds for that media, and starts a fresh load
 * through resourceLoader. The load's CachingCallback is given an OpenUriIntentListener, which
 * hides the overlay and hands the file to another app. The new job is stored in loadJobs, so a
 * later event for the same media can stop it.
 */
package app.chat.screen;

import app.media.loading.CachingCallback;
import app.media.loading.MediaFileLoader;
import app.resources.MediaSource;
import app.screens.doc.BaseScreen;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

public final class MediaLoadListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public MediaLoadListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        MediaSource mediaSource = (MediaSource) obj;
        if (mediaSource != null) {
            ((BaseScreen) ChatMessagesPresenter.getHudManager(this.presenter)).showLoading();
            MediaFileLoader mediaFileLoader = this.presenter.mediaFileLoader;
            OpenUriIntentListener openUriIntentListener = new OpenUriIntentListener(this);
            // Any earlier load or notification for the same media is cancelled first.
            kotlinx.coroutines.Job loadJob = mediaFileLoader.loadJobs.get(mediaSource);
            if (loadJob != null) {
                loadJob.cancel((CancellationException) null);
            }
            // Both maps are keyed by the MediaSource, and their entries are removed even when no
            // job was found, so neither keeps a stale entry for this media.
            mediaFileLoader.loadJobs.remove(mediaSource);
            kotlinx.coroutines.Job notifyJob = mediaFileLoader.notifyJobs.get(mediaSource);
            if (notifyJob != null) {
                notifyJob.cancel((CancellationException) null);
            }
            mediaFileLoader.notifyJobs.remove(mediaSource);
            kotlinx.coroutines.Job load = mediaFileLoader.resourceLoader.loadMedia(mediaSource, new CachingCallback(mediaFileLoader, mediaSource, openUriIntentListener));
            // A null job is not stored, leaving loadJobs without an entry for this media.
            if (load != null) {
                mediaFileLoader.loadJobs.put(mediaSource, load);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "mediaUri");
        throw null;
    }
}
