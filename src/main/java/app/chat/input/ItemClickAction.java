package app.chat.input;

import app.resources.ChatItem;
import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Sends a tapped ChatItem.Text through the messaging service. Null throws, and any other item type
 * fails the cast.
 */
public final class ItemClickAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public ItemClickAction(AttachmentPickerPresenter chatInputPresenter) {
        super(1);
        this.chat = chatInputPresenter;
    }

    @Override // n1.w.b.Function1
    public Object invoke(Object obj) {
        ChatItem.Text text = (ChatItem.Text) obj;
        if (text == null) {
            Intrinsics.a("it");
            throw null;
        }
        this.chat.chatMessagingService.sendText(text);
        return Unit.a;
    }
}
