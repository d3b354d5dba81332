/*
 * Sets a message's progress indicator from its meta. Messages not from the user hide it and clear
 * its mode and progress. User messages show progress while pending, sending or Sent without a
 * timestamp, no mode once Sent with one, and a retry control after a failure. In retry mode the
 * indicator's clicks are connected to the shared retry relay, each click carrying the message
 * position; other modes remove the listener so a reused view stops sending retries.
 */
package app.chat.bubble;

import android.view.View;

import com.yandex.mobile.drive.chats.ui.ProgressIndicatorView;

import app.location.ui.ClickCallbackSetter;
import app.ui.util.ViewUtilsKt;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ProgressBinder {
    public final ClickCallbackSetter<Integer> retryClicks;

    public final void bind(@NotNull MessageMeta meta, @NotNull final ProgressIndicatorView progress) {
        if (meta.fromUser) {
            progress.setVisibility(View.VISIBLE);
            
            ProgressIndicatorView.Mode mode;
            switch (meta.status) {
                case Pending:
                case Sending:
                    mode = ProgressIndicatorView.Mode.Progress;
                    break;

                case Sent:
                    // without a timestamp the message still shows progress
                    mode = meta.timestamp == null 
                        ? ProgressIndicatorView.Mode.Progress
                        : null;
                    break;

                case Failed:
                case FailedUnrecoverable:
                    mode = ProgressIndicatorView.Mode.Retry;
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
            progress.setMode(mode);
            if (mode == ProgressIndicatorView.Mode.Retry) {
                ((app.location.ui.ViewClickRelay<Integer>) retryClicks).connect(
                    ViewUtilsKt.clicks(progress, new MetaDateGetter(meta))
                );
                // Each click emits meta.position, which ItemIndexObserver maps back to a local
                // message.
                progress.setClickable(true);
            } else {
                progress.setOnClickListener((View.OnClickListener) null);
                progress.setClickable(false);
            }
        } else {
            // Everything is cleared because the view may be reused from a user message that had
            // progress or retry set.
            progress.setVisibility(View.GONE);
            progress.setMode((ProgressIndicatorView.Mode) null);
            progress.setProgress((Float) null);
        }
    }

    public ProgressBinder(@NotNull ClickCallbackSetter<Integer> retryClicksInput) {
        this.retryClicks = retryClicksInput;
    }
}
