/*
 * Resets scroll on the booking presenter when run, if the preview view is still reachable through
 * the owner's weak reference and has a listener; otherwise nothing happens.
 */
package app.car.preview;

import app.offer.order.BookingPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollAction extends Lambda implements Function0 {
    public final OwnerRef owner;

    public ScrollAction(OwnerRef ownerRef) {
        super(0);
        this.owner = ownerRef;
    }

    public Object invoke() {
        Object view = this.owner.viewRef.get();
        if (view != null) {
            CarPreviewView carPreviewView = (CarPreviewView) view;
            CarPreviewView.CarPreviewListener listener = carPreviewView.getListener();
            // The listener must be a BookingPresenter; any other listener type makes this cast
            // throw ClassCastException.
            if (listener != null) {
                ((BookingPresenter) listener).resetScroll();
            }
        }
        return Unit.INSTANCE;
    }
}
