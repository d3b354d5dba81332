/*
 * Handles each Message from the chat view's message stream by opening an alert dialog through the
 * navigator, cast to ChatPresenter, with the retry-send and cancel strings. The dialog's choice
 * goes to a MessageDecisionListener that holds this listener and the message, so the later
 * decision acts on that message.
 */
package app.chat.screen;

import app.resources.Message;
import app.support.chat.ChatPresenter;
import chat.menu.ChatActions;
import com.yandex.mobile.drive.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResendDialogListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public ResendDialogListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        Message chatMessage = (Message) obj;
        if (chatMessage == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        ChatActions navigator = this.presenter.navigator;
        MessageDecisionListener messageDecisionListener = new MessageDecisionListener(this, chatMessage);
        ((ChatPresenter) navigator).showAlertDialog(R.string.chat_message_retry_send, R.string.chat_message_cancel, messageDecisionListener);
        return Unit.INSTANCE;
    }
}
