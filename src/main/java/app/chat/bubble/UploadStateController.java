/*
 * Switches an upload's indicator, cancel control and play button between an in-progress state and
 * a finished one. Callers use showProgress while the upload runs and showUploadResult once it
 * ends. canPlay is set from outside and decides whether the play button appears after a success.
 */
package app.chat.bubble;

import android.view.View;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;

import app.chat.queue.ChatSendObserver;
import app.chat.queue.ResourceProgressTracker;
import app.location.ui.ClickCallbackSetter;
import app.resources.MediaSource;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStateController implements ChatSendObserver {
    public MediaSource selectedPhoto;
    /**
     * Read only when an upload succeeds: true shows the play button and false keeps it invisible.
     */
    public boolean canPlay;
    public final ResourceProgressTracker mediaUploadInfoProvider;
    public final ProgressIndicatorView uploadProgress;
    public final View uploadCancellation;
    public final View playButton;
    public final ClickCallbackSetter<MediaSource> retryUploadClicksInput;
    public final ClickCallbackSetter<MediaSource> cancelUploadClicksInput;

    /**
     * All six arguments are required; a null one raises an exception naming it before any field is
     * set.
     */
    public UploadStateController(ResourceProgressTracker mediaUploadInfoProvider, ProgressIndicatorView uploadProgress, View uploadCancellation, View playButton, ClickCallbackSetter<MediaSource> retryUploadClicksInput, ClickCallbackSetter<MediaSource> cancelUploadClicksInput) {
        if (mediaUploadInfoProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mediaUploadInfoProvider");
            throw null;
        }
        if (uploadProgress == null) {
            Intrinsics.checkNotNullParameter(null, "uploadProgress");
            throw null;
        }
        if (uploadCancellation == null) {
            Intrinsics.checkNotNullParameter(null, "uploadCancellation");
            throw null;
        }
        if (playButton == null) {
            Intrinsics.checkNotNullParameter(null, "playButton");
            throw null;
        }
        if (retryUploadClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "retryUploadClicksInput");
            throw null;
        }
        if (cancelUploadClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cancelUploadClicksInput");
            throw null;
        }
        this.mediaUploadInfoProvider = mediaUploadInfoProvider;
        this.uploadProgress = uploadProgress;
        this.uploadCancellation = uploadCancellation;
        this.playButton = playButton;
        this.retryUploadClicksInput = retryUploadClicksInput;
        this.cancelUploadClicksInput = cancelUploadClicksInput;
    }

    /**
     * progress goes straight to the indicator; showUploadResult uses 1.0 for complete. The play button is
     * INVISIBLE, not GONE, so it keeps its layout space.
     */
    public final void showProgress(float progress) {
        // The mode is set to Progress on every call, so a view that a failed upload left in Retry
        // mode switches back when progress resumes.
        this.uploadProgress.setMode(ProgressIndicatorView.Mode.Progress);
        this.uploadProgress.setProgress(progress);
        // The cancel control shows while the upload runs, and showUploadResult hides it again.
        this.uploadCancellation.setVisibility(View.VISIBLE);
        this.uploadProgress.setVisibility(View.VISIBLE);
        this.playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * success true: the indicator is hidden and play shows only if canPlay. False switches
     * to Retry mode and keeps the indicator visible. In both cases progress is set to 1 and
     * cancellation is hidden.
     */
    public final void showUploadResult(boolean success) {
        // Progress is filled to 1 before the branch, so both outcomes show a full indicator.
        this.uploadProgress.setProgress(1.0f);
        if (success) {
            // Clearing the mode drops both the Progress and the Retry looks before the indicator
            // is hidden.
            this.uploadProgress.setMode(null);
            this.uploadProgress.setVisibility(View.INVISIBLE);
            this.playButton.setVisibility(!this.canPlay ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Retry mode keeps the indicator visible so the failed state stays on screen, and play
            // stays hidden because the upload did not succeed.
            this.uploadProgress.setMode(ProgressIndicatorView.Mode.Retry);
            this.uploadProgress.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.INVISIBLE);
        }
        this.uploadCancellation.setVisibility(View.INVISIBLE);
    }
}
