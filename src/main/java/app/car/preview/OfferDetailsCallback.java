/*
 * Shows an offer's details text as a message through the preview's listener, which must be a
 * BookingPresenter. The preview is held weakly, so the call does nothing once the preview is
 * collected or while it has no listener.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import app.offer.order.BookingPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferDetailsCallback extends Lambda implements Function1 {
    public OfferDetailsCallback(WeakReference viewRef) {
        super(1);
        this.viewRef = viewRef;
    }

    @Override
    public Object invoke(Object offerArg) {
        this.invoke((Offer) offerArg);
        return Unit.INSTANCE;
    }

    private void invoke(Offer offer) {
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "offer");

        }

        CarPreviewView carPreview = (CarPreviewView) this.viewRef.get();
        if (carPreview != null) {
            CarPreviewView.CarPreviewListener listener = carPreview.getListener();
            if (listener != null) {
                // The details field goes to showMessage unchanged; a null offer never gets this
                // far because of the parameter check.
                String details = offer.details;
                ((BookingPresenter) listener).showMessage(details);
            }
        }

    }

    public final WeakReference viewRef;
}
