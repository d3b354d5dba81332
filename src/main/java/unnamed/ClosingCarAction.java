/*
 * Zero-argument function whose kind selects one of three rental actions, all driven by the
 * LandingCallback passed as owner. Kind 0 calls chooseLandingPoint when an action is set and then
 * shows the landing view again. Kind 1 finishes the rental session with the closing_car string and
 * RideFinishedTracker. Kind 2 only shows the landing view, rebuilt from the callback's stored
 * landings, point, action, reminder and listener.
 */
package unnamed;

import com.yandex.mobile.drive.R;

import app.internet.ParkingAction;
import app.offer.order.RentalPresenter;
import app.offer.order.RideFinishedTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosingCarAction
        extends Lambda
        implements Function0 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    /**
     * Must be a LandingCallback for every kind, since each branch casts it without checking.
     */
    public final Object owner;


    public ClosingCarAction(final int kind, final Object owner) {
        super(0);

        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                LandingCallback callback = (LandingCallback) owner;
                RentalPresenter presenter = callback.presenter;
                ParkingAction action = callback.action;
                // With no action set, no point is chosen, but showLanding below still runs.
                if(action != null) {
                    // The flag is passed boxed as Boolean true.
                    presenter.chooseLandingPoint(action, callback.point, Boolean.valueOf(true));
                }
                LandingCallback current = (LandingCallback) owner;
                RentalPresenter currentPresenter = current.presenter;
                currentPresenter.showLanding(current.landings, current.point, current.action, current.reminder, current.listener);
                return Unit.INSTANCE;
            }
            case 1: {
                LandingCallback callback = (LandingCallback) owner;
                RentalPresenter presenter = callback.presenter;
                presenter.finishRental(callback.session, R.string.closing_car, RideFinishedTracker.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                LandingCallback callback = (LandingCallback) owner;
                RentalPresenter presenter = callback.presenter;
                presenter.showLanding(callback.landings, callback.point, callback.action, callback.reminder, callback.listener);
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0, 1 or 2 ends in a NullPointerException from throw null.
        throw null;
    }

}
