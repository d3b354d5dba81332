package app.main;

import com.yandex.mobile.drive.model.entity.Session;

import app.accounts.Metrica;
import app.offer.order.RentalPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the ride panel's cancel button runs once the user confirms (ActiveRidePresenter.applyState):
 * the rental ends the session with the given reason, Cancel for an accepted or reserved car and
 * Finish otherwise.
 */
public final class SessionStateAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;
    public final Session session;
    public final Metrica.SessionEndReason reason;

    public SessionStateAction(ActiveRidePresenter presenter, Session session, Metrica.SessionEndReason reason) {
        super(0);
        this.presenter = presenter;
        this.session = session;
        this.reason = reason;
    }

    @Override
    public Object invoke() {
        // Mask 12: no step before the request and nothing after it.
        RentalPresenter.endRide$default(presenter.rideRouter, session, reason, null, null, 12);
        return Unit.INSTANCE;
    }
}
