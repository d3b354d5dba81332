/*
 * Receives a MediaSource from the chat view's scroll events, as wired in onBind, and passes it to
 * ChatSession.removeResource, the same call MediaDecisionListener makes for a Resend choice. A
 * null source fails the parameter check.
 */
package app.chat.screen;

import app.resources.MediaSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageItemClickListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public MessageItemClickListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        MediaSource mediaSource = (MediaSource) obj;
        if (mediaSource != null) {
            this.presenter.chatMessagingService.removeResource(mediaSource);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
