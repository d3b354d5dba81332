/*
 * Turns a tapped ChatItem.Text option into a sent chat message through the picker presenter's
 * messaging session.
 */
package app.chat.input;

import app.resources.ChatItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public ItemClickAction(AttachmentPickerPresenter chatInputPresenter) {
        super(1);
        this.chat = chatInputPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null item raises an exception, and nothing is sent.
        ChatItem.Text text = (ChatItem.Text) obj;
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The option goes out as a text message of its message text (its id).
        app.chat.queue.ChatSession session = this.chat.chatMessagingService;
        // createDraft supplies the draft that the message is built on, and the same session both
        // creates it and sends it.
        session.sendMessage(new app.resources.Message.TextMessage<>(session.createDraft(), text.id));
        return Unit.INSTANCE;
    }
}
