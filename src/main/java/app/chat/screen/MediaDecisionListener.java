/*
 * Applies the choice made in the media retry dialog to the one MediaSource captured when
 * MediaRetryDialogListener opened that dialog. Resend passes the media to
 * ChatSession.removeResource, and Remove passes it to processResource. Any other RetryAction does
 * nothing, and the result is always Unit.
 */
package app.chat.screen;

import app.resources.MediaSource;
import chat.menu.ChatActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaDecisionListener extends Lambda implements Function1 {
    public final MediaRetryDialogListener dialogListener;
    public final MediaSource mediaSource;

    public MediaDecisionListener(MediaRetryDialogListener mediaRetryDialogListener, MediaSource mediaSource) {
        super(1);
        this.dialogListener = mediaRetryDialogListener;
        this.mediaSource = mediaSource;
    }

    @Override
    public Object invoke(Object obj) {
        ChatActions.RetryAction retryAction = (ChatActions.RetryAction) obj;
        // A null decision fails the parameter check before either session call.
        if (retryAction == null) {
            Intrinsics.checkNotNullParameter(null, "decision");
            throw null;
        }
        switch (retryAction) {
            case Resend:
                // ChatSession.removeResource is the one that retries the upload, processResource
                // the one that cancels it.
                this.dialogListener.presenter.chatMessagingService.removeResource(this.mediaSource);
                break;
            case Remove:
                this.dialogListener.presenter.chatMessagingService.processResource(this.mediaSource);
                break;
            // Actions other than these two fall through here, so the session is not called.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
