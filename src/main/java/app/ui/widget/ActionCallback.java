/*
 * Dispatches a click to one method of the OrderedView listener, picked by an integer code fixed at
 * construction. OrderedView builds one instance per clickable block, all sharing one weak
 * reference to itself, and registers each as a no-argument function. On invoke the view is fetched
 * from that weak reference, then its listener from the view's own weak reference. A click that
 * arrives after either has been collected does nothing except return Unit.
 */
package app.ui.widget;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Lambda of arity zero, so Kotlin code can use it as a () -> Unit click handler.
 */
public final class ActionCallback extends Lambda implements Function0 {

    /**
     * Selects the listener method. OrderedView passes codes 0 to 10, and codes 4 and 5 both end in
     * onPhotoClick.
     */
    public final int action;
    /**
     * Declared as Object but cast to WeakReference on every invoke, so anything else fails with
     * ClassCastException when the click fires, not when the object is built.
     */
    public final Object reference;

    @Override
    public final Object invoke() {
        // Every case repeats the same two null checks and differs only in the listener method.
        // OrderedView wires them as: 0 future title, 1 parking, 2 help, 3 switch text, 4 act, 5
        // act hint, 6 open, 7 cancel, 8 heat, 9 photo, 10 fuel.
        switch (this.action) {
            case 0:
                // A cleared reference means the view was collected, so the click is dropped
                // instead of failing.
                OrderedView orderedView = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView != null) {
                    // The view holds its listener weakly too, so the listener may also be gone.
                    OrderedView.Listener listener = orderedView.listenerRef.get();
                    if (listener != null) {
                        listener.onParkingClick();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                OrderedView orderedView2 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView2 != null) {
                    OrderedView.Listener listener2 = orderedView2.listenerRef.get();
                    if (listener2 != null) {
                        listener2.onOfferDetailsClick();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                OrderedView orderedView3 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView3 != null) {
                    OrderedView.Listener listener3 = orderedView3.listenerRef.get();
                    if (listener3 != null) {
                        listener3.onPriceClick();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                OrderedView orderedView4 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView4 != null) {
                    OrderedView.Listener listener4 = orderedView4.listenerRef.get();
                    if (listener4 != null) {
                        listener4.onBlinkClick();
                    }
                }
                return Unit.INSTANCE;
            // Codes 4 and 5 come from the act block and the act hint block, and both reach the
            // same listener method.
            case 4:
                OrderedView orderedView5 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView5 != null) {
                    OrderedView.Listener listener5 = orderedView5.listenerRef.get();
                    if (listener5 != null) {
                        listener5.onPhotoClick();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                OrderedView orderedView6 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView6 != null) {
                    OrderedView.Listener listener6 = orderedView6.listenerRef.get();
                    if (listener6 != null) {
                        listener6.onPhotoClick();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                OrderedView orderedView7 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView7 != null) {
                    OrderedView.Listener listener7 = orderedView7.listenerRef.get();
                    if (listener7 != null) {
                        listener7.onHelpClick();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                OrderedView orderedView8 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView8 != null) {
                    OrderedView.Listener listener8 = orderedView8.listenerRef.get();
                    if (listener8 != null) {
                        listener8.onCancelClick();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                OrderedView orderedView9 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView9 != null) {
                    OrderedView.Listener listener9 = orderedView9.listenerRef.get();
                    if (listener9 != null) {
                        listener9.onHeatClick();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                OrderedView orderedView10 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView10 != null) {
                    OrderedView.Listener listener10 = orderedView10.listenerRef.get();
                    if (listener10 != null) {
                        listener10.onCarClick();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                OrderedView orderedView11 = (OrderedView) ((WeakReference) this.reference).get();
                if (orderedView11 != null) {
                    OrderedView.Listener listener11 = orderedView11.listenerRef.get();
                    if (listener11 != null) {
                        listener11.onFuelClick();
                    }
                }
                return Unit.INSTANCE;
            // Any code outside 0 to 10 ends here, and throwing null raises a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * The code is not checked here; an unhandled value only fails later, when invoke runs.
     */
    public ActionCallback(int action, Object reference) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.action = action;
        this.reference = reference;
    }
}
