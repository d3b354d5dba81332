/*
 * Callback that takes an offer, looks up a weakly held listener and asks it to show the offer's
 * details text as a message; once the listener has been collected, calls do nothing.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import app.offer.order.OfferSwitchManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailsCallbackInvoker extends Lambda<Unit> implements Function1<Offer, Unit> {
    public final WeakReference receiver$0;

    public DetailsCallbackInvoker(WeakReference weakReference) {
        super(1);
        receiver$0 = weakReference;
    }

    public Unit invoke(Offer offer) {
        OffersCarouselView.OffersListener listener = (OffersCarouselView.OffersListener) receiver$0.get();

        // The listener must be an OfferSwitchManager for the cast below to succeed, and the offer
        // must be non-null while the listener is still reachable.
        if (listener != null) {
            String details = offer.details;
            ((OfferSwitchManager) listener).showMessage(details);
        }
        return Unit.INSTANCE;
    }
}
