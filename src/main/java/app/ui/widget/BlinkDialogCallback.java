package app.ui.widget;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the listener's dialog runs once it is confirmed (BlinkCallback on the view's blinkButton): asks the listener
 * for the blink, then clears the loading state that BlinkCallback set (DismissBottomCallback).
 */
public final class BlinkDialogCallback extends Lambda implements Function0 {
    public final WeakReference viewRef;

    public BlinkDialogCallback(BlinkCallback owner) {
        super(0);
        this.viewRef = owner.reference;
    }

    @Override
    public Object invoke() {
        OrderedView view = (OrderedView) this.viewRef.get();
        if (view != null) {
            OrderedView.Listener listener = view.listenerRef.get();
            if (listener != null) {
                listener.onBlinkClick();
            }
        }
        new DismissBottomCallback(this).invoke();
        return Unit.INSTANCE;
    }
}
