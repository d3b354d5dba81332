/*
 * Forwards a tap on the pre-order failure view's cancel button to whichever onCancel the view
 * holds when the tap arrives, so a later setOnCancel still takes effect. The view is held weakly,
 * and a collected view makes the tap a no-op.
 */
package app.preorder.failed;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelRunnable
extends Lambda
implements Function0 {
    public final WeakReference $viewRef;

    public CancelRunnable(WeakReference viewRef) {
        super(0);
        this.$viewRef = viewRef;
    }

    @Override
    public Object invoke() {
        PreOrderFailedView preOrderFailedView = (PreOrderFailedView)this.$viewRef.get();
        if (preOrderFailedView != null) {
            Function0<Unit> function0 = preOrderFailedView.getOnCancel();
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
