/*
 * Details callback for the ride screen's offer view. Given a non-null offer, it goes from a weak
 * screen reference to the screen's weak listener reference. When both still resolve, it shows a
 * notification through ActiveRidePresenter. Any cleared reference makes it a no-op that returns
 * Unit.
 */
package app.ride.panel;

import app.main.ActiveRidePresenter;

import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferDetailsHandler extends Lambda implements Function1 {
    public final WeakReference reference;

    public OfferDetailsHandler(WeakReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object value) {
        Offer offer = (Offer) value;
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "offer");
            throw null;
        }
        RideScreen screen = (RideScreen) reference.get();
        if (screen != null) {
            WeakReference<RideScreen.RideListener> listenerRef = screen.listenerRef;
            if (listenerRef != null) {
                RideScreen.RideListener listener = listenerRef.get();
                if (listener != null) {
                    Offer.Localizations localizations = offer.localizations;
                    String s;
                    // Prefers the localized while-driving text and falls back to offer.details.
                    // For example, localizations present but getDetailsWhileDriving() returning
                    // null still gives details.
                    if (localizations == null || (s = localizations.getDetailsWhileDriving()) == null) {
                        s = offer.details;
                    }
                    ((ActiveRidePresenter) listener).showNotification(s);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
