/*
 * When invoked with no arguments, it clears the offers in the booking presenter's car preview by
 * setting them to null.
 */
package app.offer.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearOffersAction extends Lambda implements Function0 {
    public final BookingPresenter presenter;

    public ClearOffersAction(BookingPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.carPreviewPresenter.setOffers(null);
        return Unit.INSTANCE;
    }
}
