package app.chat.input;

import app.resources.ChatMessage;
import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Sends the typed text as a rich-text message on a new draft. Null text throws before anything is
 * created or sent.
 */
public final class SendTextAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public SendTextAction(AttachmentPickerPresenter chatInputPresenter) {
        super(1);
        this.chat = chatInputPresenter;
    }

    @Override // n1.w.b.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str == null) {
            Intrinsics.a("it");
            throw null;
        }
        this.chat.chatMessagingService.send(new ChatMessage.RichTextMessage(this.chat.chatMessagingService.createDraft(), str, null, null, null, 28));
        return Unit.a;
    }
}
