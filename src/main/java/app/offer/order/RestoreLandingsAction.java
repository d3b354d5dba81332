/*
 * Keeps a captured offer with its presenter, so the booking flow can select that offer again later
 * without arguments.
 */
package app.offer.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreLandingsAction extends Lambda implements Function0 {
    public final OfferCapture args;
    public final BookingPresenter presenter;

    public RestoreLandingsAction(OfferCapture args, BookingPresenter presenter) {
        super(0);
        this.args = args;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // The controller is looked up at invoke time, not at construction.
        OfferOrderController controller = BookingPresenter.getBookingFlow(this.presenter);
        // Selects the offer again with the offer and point captured in args.
        controller.selectOffer(this.args.offer, this.args.label);
        return Unit.INSTANCE;
    }
}
