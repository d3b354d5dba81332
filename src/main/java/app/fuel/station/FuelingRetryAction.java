package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts polling after an error. It marks the session active, enables polling, shows the
 * processing view without a message and schedules the first fetch four seconds later.
 */
public final class FuelingRetryAction extends Lambda implements Function0 {
    public final FuelingPresenter presenter;

    public FuelingRetryAction(FuelingPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        FuelingPresenter fuelingPresenter = this.presenter;
        fuelingPresenter.active = true;
        // This must be set before scheduleStatusPoll, which schedules nothing while readyToStart
        // is false.
        fuelingPresenter.readyToStart = true;
        fuelingPresenter.screen.showProcessing(null);
        this.presenter.scheduleStatusPoll();
        return Unit.INSTANCE;
    }
}
