/*
 * Sends a typed string as a RichTextMessage on a fresh draft from the picker presenter's messaging
 * session.
 */
package app.chat.input;

import app.resources.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendTextAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public SendTextAction(AttachmentPickerPresenter chatInputPresenter) {
        super(1);
        this.chat = chatInputPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null string raises an exception; any other string, including an empty one, is sent as
        // it is.
        String text = (String) obj;
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        this.chat.chatMessagingService.sendMessage(new Message.RichTextMessage(this.chat.chatMessagingService.createDraft(), text, null, null, null, 28));
        return Unit.INSTANCE;
    }
}
