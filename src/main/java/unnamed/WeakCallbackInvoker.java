/*
 * Zero-argument callbacks that act on a FeedbackView held through a WeakReference, so the callback
 * does not keep the view alive. Ids 0 and 2 call refreshState, and id 1 calls resetState.
 */
package unnamed;

import app.feedback.ui.FeedbackView;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeakCallbackInvoker extends Lambda implements Function0 {

    /**
     * Must be a WeakReference to a FeedbackView; any other type throws ClassCastException in
     * invoke.
     */
    public final Object target;
    public final int id;

    public WeakCallbackInvoker(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        FeedbackView feedbackView;
        switch (this.id) {
            case 0:
                WeakReference weakReference = (WeakReference) this.target;
                feedbackView = (FeedbackView) weakReference.get();
                // If the view has been collected, get() returns null and the call is skipped, yet
                // Unit.INSTANCE is still returned.
                if (feedbackView != null) {
                    FeedbackView.refreshState(feedbackView);
                }
                return Unit.INSTANCE;
            case 1:
                WeakReference weakReference2 = (WeakReference) this.target;
                feedbackView = (FeedbackView) weakReference2.get();
                if (feedbackView != null) {
                    FeedbackView.resetState(feedbackView);
                }
                return Unit.INSTANCE;
            case 2:
                WeakReference weakReference3 = (WeakReference) this.target;
                feedbackView = (FeedbackView) weakReference3.get();
                if (feedbackView != null) {
                    FeedbackView.refreshState(feedbackView);
                }
                return Unit.INSTANCE;
            default:
                // Ids above 2 throw NullPointerException.
                throw null;
        }
    }
}
