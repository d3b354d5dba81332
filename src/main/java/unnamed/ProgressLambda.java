/*
 * One-argument handlers bound to an AttachmentPickerPresenter. Kind 0 casts the presenter's
 * navigator to ChatPresenter and collapses the attachment panel; kind 1 cancels the presenter's
 * chat messaging service. In both, the argument is only checked to be non-null and is otherwise
 * unused.
 */
package unnamed;

import app.chat.input.AttachmentPickerPresenter;
import app.support.chat.ChatPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ProgressLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument is rejected through checkNotNullParameter under the name "it",
                // so the presenter is never touched for null.
                if (obj == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                AttachmentPickerPresenter attachmentPickerPresenter = (AttachmentPickerPresenter) this.target;
                Object navigator = attachmentPickerPresenter.navigator;
                // navigator must really be a ChatPresenter here; any other navigator type throws
                // ClassCastException.
                ChatPresenter chatPresenter = (ChatPresenter) navigator;
                chatPresenter.collapseAttachmentPanel();
                return Unit.INSTANCE;
            case 1:
                if (obj == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((AttachmentPickerPresenter) this.target).chatMessagingService.cancel();
                return Unit.INSTANCE;
            // Kinds other than 0 and 1 throw NullPointerException.
            default: throw null;
        }
    }
}
