/*
 * Passes an AttachmentState from an attachment menu button to the picker presenter's handleAction,
 * reaching it through the AttachmentMenuAction that created this action.
 */
package app.chat.input;

import chat.menu.AttachmentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardAction extends Lambda implements Function1 {
    public final AttachmentMenuAction chat;

    public ForwardAction(AttachmentMenuAction attachmentMenuAction) {
        super(1);
        this.chat = attachmentMenuAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null state raises an exception instead of being forwarded.
        AttachmentState attachmentState = (AttachmentState) obj;
        if (attachmentState == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        this.chat.chat.handleAction(attachmentState);
        return Unit.INSTANCE;
    }
}
