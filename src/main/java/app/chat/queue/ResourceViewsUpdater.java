/*
 * ResourceProgressTracker posts this for a resource dropped from its status list. When run, it
 * resets each observer whose selectedPhoto equals that resource. The progress view loses its mode
 * and is hidden along with the cancel control, and the play button is shown only when the
 * controller can play.
 */
package app.chat.queue;

import android.view.View;
import android.widget.ImageView;
import app.chat.bubble.UploadStateController;
import app.resources.MediaSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
    <p>
        Resets the upload views of a resource that is no longer tracked.
 */
public final class ResourceViewsUpdater extends Lambda implements Function0 {
    public final ResourceProgressTracker tracker;
    public final MediaSource mediaSource;

    public ResourceViewsUpdater(ResourceProgressTracker progressTracker, MediaSource mediaSource) {
        super(0);
        this.tracker = progressTracker;
        this.mediaSource = mediaSource;
    }

    public final Object invoke() {
        for (ChatSendObserver view : tracker.views) {
            MediaSource mediaSource = this.mediaSource;
            UploadStateController controller = (UploadStateController) view;
            // A null resource throws on the first observer; with no observers, nothing is checked.
            if (mediaSource == null) {
                Intrinsics.checkNotNullParameter(null, "data");
                throw null;
            } else if (!Intrinsics.areEqual(controller.selectedPhoto, mediaSource)) {
                continue;
            } else {
                controller.uploadProgress.setMode(null);
                ImageView imageView = controller.uploadProgress;
                // INVISIBLE, unlike GONE, keeps the views' layout space. The same value is reused
                // for the play button unless canPlay switches it to VISIBLE.
                int visibility = View.INVISIBLE;
                imageView.setVisibility(View.INVISIBLE);
                controller.uploadCancellation.setVisibility(View.INVISIBLE);
                View playButton = controller.playButton;
                if (controller.canPlay) {
                    visibility = View.VISIBLE;
                }
                playButton.setVisibility(visibility);
            }
        }
        return Unit.INSTANCE;
    }
}
