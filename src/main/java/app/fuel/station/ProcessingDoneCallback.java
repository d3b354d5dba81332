package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Typed counterpart of CancelConfirmCallback. It clears cancelPending, then forwards the message,
 * which may be null, to the wrapped result handler.
 */
public final class ProcessingDoneCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final FuelingPresenter presenter;
    public final Function1 onResult;

    public ProcessingDoneCallback(FuelingPresenter fuelingPresenter, Function1 onResult) {
        super(1);
        this.presenter = fuelingPresenter;
        this.onResult = onResult;
    }

    @Override
    public Unit invoke(String message) {
        this.presenter.cancelPending = false;
        this.onResult.invoke(message);
        return Unit.INSTANCE;
    }
}
