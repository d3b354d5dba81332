/*
 * Restarts the chat session each time the view's loading state emits, by calling stop and then
 * start on the presenter's ChatSession.
 */
package app.chat.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatRefreshListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public ChatRefreshListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The Unit event carries no data, so only its arrival matters; a null one fails the
        // parameter check.
        if (((Unit) obj) != null) {
            this.presenter.chatMessagingService.stop();
            this.presenter.chatMessagingService.start();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
