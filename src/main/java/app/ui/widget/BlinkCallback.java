/*
 * Runs when the blink button in OrderedView is clicked. It puts that button into its loading
 * state, then asks the listener to show a dialog, passing a BlinkDialogCallback that wraps this
 * callback. Each step reads the weak reference again and is skipped on its own if the view or
 * listener is gone.
 */
package app.ui.widget;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlinkCallback extends Lambda implements Function0 {

    public final WeakReference reference;

    @Override
    public Object invoke() {
        OrderedView orderedView = (OrderedView) this.reference.get();
        if (orderedView != null) {
            LoaderPromptView blinkButton = OrderedView.getBlinkButton(orderedView);
            if (blinkButton != null) {
                blinkButton.setLoading(true);
            }
        }

        // The view is read again here instead of reusing the first result.
        OrderedView orderedView2 = (OrderedView) this.reference.get();
        if (orderedView2 != null) {
            OrderedView.Listener listener2 = orderedView2.listenerRef.get();
            if (listener2 != null) {
                listener2.showDialog(new BlinkDialogCallback(this));
            }
        }
        return Unit.INSTANCE;
    }

    public BlinkCallback(WeakReference weakReference) {
        super(0);
        this.reference = weakReference;
    }
}
