package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles an error message. It marks the presenter inactive, stores the message and shows it on
 * the screen.
 */
public final class FuelingErrorCallback extends Lambda implements Function1 {
    public final FuelingPresenter presenter;

    public FuelingErrorCallback(FuelingPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        String message = (String) value;
        FuelingPresenter fuelingPresenter = this.presenter;
        // With active false, a later requestCancel finishes the screen locally instead of calling
        // the cancel API. The stored message is passed on to finishFueling.
        fuelingPresenter.active = false;
        fuelingPresenter.errorMessage = message;
        fuelingPresenter.screen.showError(message);
        return Unit.INSTANCE;
    }
}
