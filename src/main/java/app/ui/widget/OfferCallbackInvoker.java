/*
 * Two-argument callback that forwards an offer and its point label to a weakly held listener's
 * showOffer; after the listener has been collected, it returns without effect.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import app.welledex.model.PointLabel;
import app.offer.order.OfferSwitchManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OfferCallbackInvoker extends Lambda<Unit> implements Function2<Offer, PointLabel, Unit> {
    public final WeakReference receiver$0;

    public OfferCallbackInvoker(WeakReference weakReference) {
        super(2);
        this.receiver$0 = weakReference;
    }

    public Unit invoke(Offer offer, PointLabel pointLabel) {
        OffersCarouselView.OffersListener offersListener = (OffersCarouselView.OffersListener) this.receiver$0.get();
        // Both arguments pass through unchecked, so null values reach showOffer as they are; the
        // listener must be an OfferSwitchManager.
        if (offersListener != null) {
            ((OfferSwitchManager) offersListener).showOffer(offer, pointLabel);
        }
        return Unit.INSTANCE;
    }
}
