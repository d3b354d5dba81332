package app.ui.widget;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the listener's dialog runs once it is confirmed (HeatCallback on the view's blinkBlock): asks the listener
 * for the blink, then clears the loading state that HeatCallback set (DismissTopCallback).
 */
public final class HeatDialogCallback extends Lambda implements Function0 {
    public final WeakReference viewRef;

    public HeatDialogCallback(HeatCallback owner) {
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
        new DismissTopCallback(this).invoke();
        return Unit.INSTANCE;
    }
}
