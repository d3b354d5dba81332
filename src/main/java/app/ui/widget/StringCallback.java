/*
 * Forwards the text reported by the car block's description listener to the OrderedView listener's
 * showToast. The view and the listener are both reached through weak references, and the call is
 * skipped when either has been collected.
 */
package app.ui.widget;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringCallback extends Lambda implements Function1 {

    public final WeakReference reference;

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String; a non-String value fails with ClassCastException.
        String message = (String) obj;

        OrderedView orderedView = (OrderedView) this.reference.get();
        if (orderedView != null) {
            OrderedView.Listener listener = orderedView.listenerRef.get();
            if (listener != null) {
                listener.showToast(message);
            }
        }
        return Unit.INSTANCE;
    }

    public StringCallback(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }
}
