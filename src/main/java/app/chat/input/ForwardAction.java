package app.chat.input;

import chat.menu.AttachmentState;
import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Hands the chosen attachment state to the picker presenter, reached through the menu action. A
 * null state throws before dispatch.
 */
public final class ForwardAction extends Lambda implements Function1 {
    public final AttachmentMenuAction chat;

    public ForwardAction(AttachmentMenuAction attachmentMenuAction) {
        super(1);
        this.chat = attachmentMenuAction;
    }

    @Override // n1.w.b.Function1
    public Object invoke(Object obj) {
        AttachmentState attachmentState = (AttachmentState) obj;
        if (attachmentState == null) {
            Intrinsics.a("it");
            throw null;
        }
        this.chat.chat.handleAction(attachmentState);
        return Unit.a;
    }
}
