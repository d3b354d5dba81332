/*
 * Handles a tap on the pre-order badge. Through a weakly held card it asks the listener, cast to
 * BookingPresenter, to show the future caption description of the offer list captured when the
 * badge was bound.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import app.offer.order.BookingPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class OffersLocalizationAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference reference;

    public final Offer.List offerList;

    public OffersLocalizationAction(WeakReference reference, Offer.List list) {
        super(0);
        this.reference = reference;
        this.offerList = list;
    }

    @Override
    public Unit invoke() {
        CarPreviewView view = (CarPreviewView) this.reference.get();
        if (view != null) {
            CarPreviewView.CarPreviewListener listener = view.getListener();
            if (listener != null) {
                Offer.List list = this.offerList;
                Offer.Localizations localizations;
                String message;
                // A null list or null localizations sends a null message instead of skipping the
                // call.
                if (list != null && (localizations = list.localizations) != null) {
                    message = localizations.getFutureCaptionDescription();
                }
                else {
                    message = null;
                }
                ((BookingPresenter) listener).showMessage(message);
            }
        }
        return Unit.INSTANCE;
    }
}
