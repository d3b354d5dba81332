package app.main;

import com.yandex.mobile.drive.model.entity.Session;

import app.accounts.Metrica;
import app.offer.order.RentalPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the drive panel's finish button runs once the user confirms (ActiveRidePresenter.applyState):
 * the rental finishes the ride.
 */
public final class FinishSessionAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;
    public final Session session;

    public FinishSessionAction(ActiveRidePresenter presenter, Session session) {
        super(0);
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public Object invoke() {
        // Mask 12: no step before the request and nothing after it.
        RentalPresenter.endRide$default(presenter.rideRouter, session, Metrica.SessionEndReason.Finish, null, null, 12);
        return Unit.INSTANCE;
    }
}
