/*
 * Handles an offer chosen from the ride panel by showing that offer's driving details as a
 * notification. It holds the RidePresenter through a weak reference and reaches the listener
 * through a second weak reference, so it does nothing once either has been cleared. The listener
 * must be an ActiveRidePresenter, because it is cast to that class.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.Offer;

import app.main.ActiveRidePresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferDetailsCallback extends Lambda<Unit> implements Function1<Offer, Unit> {
    public final WeakReference reference;

    public OfferDetailsCallback(WeakReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Unit invoke(Offer offer) {
        // A null offer is rejected with an exception before anything else is looked at.
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "offer");
            throw null;
        }
        RidePresenter ridePresenter = (RidePresenter) this.reference.get();
        if (ridePresenter != null) {
            WeakReference<RidePresenter.RideListener> weakReference = ridePresenter.listener;
            if (weakReference != null) {
                RidePresenter.RideListener rideListener = weakReference.get();
                if (rideListener != null) {
                    Offer.Localizations localizations = offer.localizations;
                    String details;
                    // The localized detailsWhileDriving text is preferred; offer.details is used
                    // when there are no localizations or that text is null.
                    if (localizations == null || (details = localizations.getDetailsWhileDriving()) == null) {
                        details = offer.details;
                    }
                    ((ActiveRidePresenter) rideListener).showNotification(details);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
