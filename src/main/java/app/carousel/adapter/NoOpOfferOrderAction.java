/*
 * Default onOrder handler for OfferListAdapter that takes an Offer and a PointLabel. It ignores
 * both and returns Unit; the label may be null, but a null Offer throws through the Kotlin null
 * check.
 */
package app.carousel.adapter;

import app.welledex.model.PointLabel;

import com.yandex.mobile.drive.model.entity.Offer;

public final class NoOpOfferOrderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoOpOfferOrderAction INSTANCE = new NoOpOfferOrderAction();

    public NoOpOfferOrderAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Offer offer = (Offer) obj;
        PointLabel pointLabel = (PointLabel) obj2;
        if (offer != null) {
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
        throw null;
    }
}
