/*
 * Shared stateless callback that accepts an offer and does nothing; it is the default onDetails of
 * OfferDetailsView2, so that field starts non-null.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfferNoOpAction extends Lambda<Unit> implements Function1<Offer, Unit> {
    public static final OfferNoOpAction INSTANCE = new OfferNoOpAction();

    public OfferNoOpAction() {
        super(1);
    }

    public Unit invoke(Offer offer) {
        return Unit.INSTANCE;
    }
}
