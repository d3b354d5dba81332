/*
 * Handles a retry event for a media upload by opening an alert dialog through the navigator, cast
 * to ChatPresenter, with the retry-upload and cancel strings. The dialog's choice goes to a new
 * MediaDecisionListener that captures this listener and the MediaSource, so the later decision
 * acts on that same media.
 */
package app.chat.screen;

import app.resources.MediaSource;
import app.support.chat.ChatPresenter;
import chat.menu.ChatActions;
import com.yandex.mobile.drive.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaRetryDialogListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public MediaRetryDialogListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        MediaSource mediaSource = (MediaSource) obj;
        if (mediaSource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        ChatActions navigator = this.presenter.navigator;
        MediaDecisionListener mediaDecisionListener = new MediaDecisionListener(this, mediaSource);
        ((ChatPresenter) navigator).showAlertDialog(R.string.chat_media_retry_upload, R.string.chat_media_cancel, mediaDecisionListener);
        return Unit.INSTANCE;
    }
}
