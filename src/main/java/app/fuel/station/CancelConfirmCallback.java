/*
 * Result callback handed to cancelFueling. It clears the presenter's cancelPending flag so
 * requestCancel can act again, then forwards the message to the wrapped handler.
 */
package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelConfirmCallback extends Lambda implements Function1 {
    public final FuelingPresenter presenter;
    public final Function1 onResult;

    public CancelConfirmCallback(FuelingPresenter presenter, Function1 onResult) {
        super(1);
        this.presenter = presenter;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object value) {
        String message = (String) value;
        // The flag is cleared before forwarding, so the handler already runs with cancelling
        // unlocked.
        this.presenter.cancelPending = false;
        this.onResult.invoke(message);
        return Unit.INSTANCE;
    }
}
