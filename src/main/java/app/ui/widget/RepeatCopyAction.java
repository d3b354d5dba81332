/*
 * Click action that CopyFeedbackRunnable installs after restoring the copy button. It copies again
 * for the same owner and method, which posts a new feedback runnable and so repeats the cycle.
 */
package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepeatCopyAction extends Lambda implements Function0 {

    public final CopyFeedbackRunnable feedback;

    public RepeatCopyAction(CopyFeedbackRunnable copyFeedbackRunnable) {
        super(0);
        this.feedback = copyFeedbackRunnable;
    }

    @Override
    public Object invoke() {
        CopyFeedbackRunnable copyFeedbackRunnable = this.feedback;
        CopyAddressView.performCopy(copyFeedbackRunnable.owner, copyFeedbackRunnable.method);
        return Unit.INSTANCE;
    }
}
