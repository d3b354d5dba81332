/*
 * When called with no arguments, this gets the presenter that the handler holds weakly and, if it
 * still exists, asks it to park the car with the handler's session and provider.
 */
package app.offer.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LandingCallback extends Lambda implements Function0 {

    public final LandingsRequestHandler2 handler;

    public LandingCallback(LandingsRequestHandler2 handler) {
        super(0);
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        RentalPresenter presenter = (RentalPresenter) handler.viewRef.get();
        if (presenter != null) {
            presenter.parkCar(handler.session, handler.provider);
        }
        return Unit.INSTANCE;
    }
}
