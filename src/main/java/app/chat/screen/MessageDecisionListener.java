/*
 * Applies the choice made in the message resend dialog that ResendDialogListener opened, and holds
 * the Message captured for it. Both handled actions go to the session's chatMessageSender, and the
 * result is always Unit.
 */
package app.chat.screen;

import app.chat.queue.ChatSession;
import app.resources.Message;
import chat.menu.ChatActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageDecisionListener extends Lambda implements Function1 {
    public final ResendDialogListener dialogListener;
    public final Message message;

    public MessageDecisionListener(ResendDialogListener resendDialogListener, Message chatMessage) {
        super(1);
        this.dialogListener = resendDialogListener;
        this.message = chatMessage;
    }

    @Override
    public Object invoke(Object obj) {
        // A null decision fails the parameter check before any sender call is made.
        ChatActions.RetryAction retryAction = (ChatActions.RetryAction) obj;
        if (retryAction == null) {
            Intrinsics.checkNotNullParameter(null, "decision");
            throw null;
        }
        // Resend calls clearQueue() on the sender, which is not given this message and retries the
        // failed ones. Remove drops only
        // the captured message. Any other action does nothing.
        switch (retryAction) {
            case Resend:
                this.dialogListener.presenter.chatMessagingService.chatMessageSender.clearQueue();
                break;
            case Remove: {
                ChatSession chatSession = this.dialogListener.presenter.chatMessagingService;
                Message chatMessage = this.message;
                // ResendDialogListener already checked this message before building the listener;
                // it is checked again here right before cancelMessage receives it.
                if (chatMessage != null) {
                    chatSession.chatMessageSender.cancelMessage(chatMessage);
                } else {
                    Intrinsics.checkNotNullParameter(null, "message");
                    throw null;
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
